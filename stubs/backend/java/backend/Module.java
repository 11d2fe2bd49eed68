// Part of the stand-in for the app's server (stubs/backend): one area of endpoints (public no-arg constructor).
package backend;

public interface Module {
    void register(Router r);
}
