/*
 * Shows a grid of up to maxnum photos, with a trailing add cell while there is room. The user can
 * add photos from the camera or the gallery; each one is compressed and then uploaded to an OSS
 * bucket. Images that arrive through EventBus events or finished uploads are appended to two
 * parallel lists: imgagelist holds the display paths behind the adapter, and uploadlist holds the
 * values returned by getAdapeterData. Adding a photo goes through checkPermission, the action
 * sheet, an activity result, compression, a background upload and finally a Handler message that
 * updates both lists. In "change" mode the grid only displays.
 */
package com.zalvilia.zhuanhu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.zalvilia.zhuanhu.Common.ActionSheet;
import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.CustomProgressDialog;
import com.zalvilia.zhuanhu.Common.DateUtils;
import com.zalvilia.zhuanhu.Common.DensityUtils;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.bean.MessageEvent;
import com.zalvilia.zhuanhu.bean.MessageEvent1;
import com.zalvilia.zhuanhu.bean.MessageEvent2;
import com.zalvilia.zhuanhu.bean.MessageEvent3;
import com.zalvilia.zhuanhu.utils.AbsoluteUtils;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonMyHeadFragment extends Fragment{

    /**
     * The endpoint and bucket are passed to the client and to each ResumableUploadRequest, and the
     * key pair below feeds the plain-text credential provider built in initOssService.
     */
    private static final String  endpoint = "http://oss-cn-shanghai.aliyuncs.com";
    private static final String  testBucket = "zhuanhu";
    private static String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private static String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    @InjectView(R.id.fragment_myhead_gridview)
    MyGridView mGridView;
    private ImageItemAdapter adapter;
    /**
     * Absolute path of the file created for the camera to write into; it is read back when request
     * 258 returns.
     */
    private String mCurrentPhotoPath;
    /**
     * Upper limit of photos, read from the arguments; getCount drops the trailing add cell once
     * the adapter holds this many.
     */
    private int maxnum;
    /**
     * Mode read from the arguments; the value "change" disables item clicks and delete buttons.
     */
    private String type;
    private Uri outputFileUri;
    private Uri outcropFileUri;
    private String photoURL;
    private String PrdfixphotoURLs;
    /**
     * The what codes for messages that the upload callbacks send to handler.
     */
    private final int MSG_UPLOAD_SUCCESS = 3;
    private final int MSG_UPLOAD_FAILED = 4;
    private final int MSG_UPLOAD_PROGRES = 5;
    private CustomProgressDialog mdialog;
    private OSSClient oss;
    /**
     * Path of the image being processed: first the picked or captured file, then the compressed
     * file, which is added to the grid when the upload succeeds.
     */
    private String headImgPath=null;
    /**
     * Joined in front of the object key to form the value stored in uploadlist, e.g. "/" +
     * "images/<a>/<b>.jpg".
     */
    private String Prdfix="/";
    /**
     * The adapter holds this same list object, so it is what the grid displays. uploadlist grows
     * in step with it, so index i refers to the same photo in both lists, and the delete handler
     * relies on that.
     */
    private ArrayList<String> imgagelist=new ArrayList<>();
    private ArrayList<String> uploadlist=new ArrayList<>();
    private FragmentActivity isad;
    private String mPageName = "PersonMyHeadFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created, because a null getArguments()
        // would throw here.
        maxnum=getArguments().getInt("max_num1");
        type=getArguments().getString("changetype");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTheme(R.style.ActionSheetStyleiOS7);
        View mView = inflater.inflate(R.layout.fragment_myhead, container, false);
        // Injection must come before initview, which sets the adapter on mGridView and wires its
        // listener.
        ButterKnife.inject(this, mView);
        initview();
        initOssService();
        // Guarded because onCreateView can run again for the same instance while it is still
        // registered, since unregistering happens only in onDestroy; registering twice would make
        // EventBus throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return mView;
    }
    @Subscribe
    public void onEvent(MessageEvent msg) {
        ArrayList<String> list = msg.getList();
        L.i("list=" + list);
        imgagelist.addAll(list);
        uploadlist.addAll(list);
        adapter.notifyDataSetChanged();
    }
    @Subscribe
    public void onEvent1(MessageEvent1 msg1) {
        ArrayList<String> list1 = msg1.getList();
        L.i("list1=" + list1);
        imgagelist.addAll(list1);
        uploadlist.addAll(list1);
        adapter.notifyDataSetChanged();
    }
    @Subscribe
    public void onEvent2(MessageEvent2 msg2) {
        ArrayList<String> list2 = msg2.getList();
        imgagelist.addAll(list2);
        uploadlist.addAll(list2);
        adapter.notifyDataSetChanged();
    }
    @Subscribe
    public void onEvent3(MessageEvent3 msg3) {
        ArrayList<String> list3 = msg3.getList();
        L.i("list3=" + list3);
        imgagelist.addAll(list3);
        uploadlist.addAll(list3);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void initOssService() {
        // Builds the client that resumableUpload depends on; onCreateView calls this before
        // returning the view, so the client exists before any upload can start.
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);// 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSLog.enableLog();
        oss = new OSSClient(getActivity(), endpoint, credentialProvider, conf);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Page timing for analytics: onResume starts and onPause ends the page named by mPageName.
        MobclickAgent.onPageEnd(mPageName);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
    }
    /**
     * Returns uploadlist itself rather than a copy, so callers see later additions and deletions,
     * and any change they make affects the fragment.
     */
    public ArrayList<String> getAdapeterData() {
        L.i("upload=" + uploadlist.toString());
        return uploadlist;
    }

    private void initview() {
        adapter = new ImageItemAdapter(getActivity(), imgagelist);
        mGridView.setAdapter(adapter);
        L.i("type1=" + type);
        // In change mode no item listener is installed, so tapping cells does nothing.
        if ("change".equals(type)) {
            mGridView.setClickable(false);
        } else {
            L.i("222=2222434");
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions below the list size open the photo viewer on the adapter's data,
                    // and the position equal to the size is the add cell. Example with maxnum 4
                    // and two photos: the count is 3, positions 0 and 1 open the viewer, and
                    // position 2 starts the add flow.
                    if (position != getAdapeterData().size()) {
                        ActivityUtils.startPhotoActivity(getActivity(), position, adapter.getData());
                    } else {
                        // The add cell exists only while fewer than maxnum photos are held, so
                        // these checks make sure the tapped cell really is that trailing cell.
                        if (position == adapter.getCount() - 1 && adapter.getData().size() < maxnum) {
                            // 258 is reused as the permission request code;
                            // onRequestPermissionsResult does not look at the code.
                            checkPermission(258);
                        }
                    }
                }
            });
        }
    }
    /**
     * Requests only the permissions not yet granted (storage, camera or both) and opens the photo
     * sheet directly when both are already granted; the user's answer arrives in
     * onRequestPermissionsResult.
     */
    private void checkPermission(int requestCode) {
        boolean readStorage = false;
        boolean camera = false;
        int readStoragePermissionState = ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermissionState = ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.CAMERA);
        // retrieve permission
        if (readStoragePermissionState != PackageManager.PERMISSION_GRANTED)
            readStorage = true;

        if (cameraPermissionState != PackageManager.PERMISSION_GRANTED)
            camera = true;


        if (readStorage || camera) {
                String[] tmp;
                if(readStorage && camera)
                    tmp = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
                else
                    tmp = new String[]{readStorage ? android.Manifest.permission.READ_EXTERNAL_STORAGE : android.Manifest.permission.CAMERA};
                requestPermissions(tmp,requestCode);
        }else
            showPhotographDialog();
    }
    private void showPhotographDialog(){
        // Other-button index 0 launches the camera and index 1 the gallery picker; cancel and
        // dismiss do nothing.
        ActionSheet.createBuilder(getContext(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index){
                            case 0:
                                cameraPhoto();
                                break;
                            case 1:
                                doPickPhotoFromGallery();
                                break;
                        }
                    }
                }).show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first entry of grantResults is checked, so when both permissions were requested
        // the sheet opens if storage alone was granted; cameraPhoto checks the camera permission
        // again on its own.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            showPhotographDialog();
        else
            Toast.makeText(getActivity(), "相机或内存卡权限被禁用", Toast.LENGTH_SHORT).show();
    }
    private void cameraPhoto(){
        // Rechecked here because the sheet can open after a result that looked only at the first
        // requested permission.
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            T.showShort(getActivity(), "相机权限被禁用");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Proceeds only when some activity can handle the capture intent; otherwise a toast is
        // shown.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                T.showShort(getActivity(), "无法创建图片文件");
            }
            // When the file could not be created the camera is not started, because it would have
            // nowhere to write the photo.
            if (photoFile != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                // 258 marks camera results; onActivityResult then reads mCurrentPhotoPath instead
                // of the returned intent.
                startActivityForResult(intent, 258);
                isad = getActivity();
            }
        } else
            T.showShort(getActivity(), "无法启动相机");
    }

    /**
     * Creates an empty .jpg in the public Pictures directory. Its name is "zhuanhu" plus a
     * yyyyMMdd_HHmmss timestamp, followed by digits that createTempFile adds so names stay unique.
     * The path is remembered for the camera result.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "zhuanhu" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }
    private void doPickPhotoFromGallery() {
        // 257 marks gallery results, whose content Uri is turned into a file path in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 257);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared first so that a cancelled or unknown result leaves no stale path behind.
        headImgPath = null;
        Activity activity = getActivity();
        // Cancelled or failed picks end here without compressing or uploading anything.
        if (resultCode != activity.RESULT_OK)
            return;
        switch (requestCode){
            case 257: {
                Uri uri = data.getData();
                // Gallery results carry a content Uri, which must be resolved to a file path
                // because Luban loads a File.
                headImgPath = AbsoluteUtils.getAbsolutePath(getActivity(),uri);
                imageCompress();
            }
            break;
            case 258:
                // The camera result comes from the path remembered in createImageFile, not from
                // data.
                if (mCurrentPhotoPath != null) {
                    headImgPath = mCurrentPhotoPath;
                    imageCompress();
                }
                break;
        }
    }
    /**
     * Resolves a media Uri to the file path in the DATA column of the first row, and returns null
     * when the query gives no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        return null;
    }
    private void imageCompress(){
        // Compresses headImgPath with Luban's third gear. On success the compressed file becomes
        // headImgPath, a progress dialog is shown, and the upload starts on a new thread because
        // resumableUpload blocks until the transfer ends.
        Luban.get(getActivity())
                .load(new File(headImgPath))
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        headImgPath = file.toString();
                        mdialog = CustomProgressDialog.createDialog(getActivity(),getString(R.string.upload_per));
                        mdialog.show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    resumableUpload();
                                 }
                            }).start();

                    }

                }).launch();

    }
    public void resumableUpload() {
          // The object key is images/<value>/<value>.jpg, built from two DateUtils calls; the same
          // key with the "/" prefix is the value stored on success.
          photoURL = "images/"+ DateUtils.getCharacter()+"/"+DateUtils.getCharacterAndNumber()+".jpg";
          PrdfixphotoURLs = Prdfix + photoURL;
          L.i("pURL0="+PrdfixphotoURLs);
        // 创建断点上传请求
        ResumableUploadRequest request = new ResumableUploadRequest(testBucket, photoURL, headImgPath);
        // 设置进度回调
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                L.i("创建断点上传请求=" +"totalSize!" +totalSize);
             }
        });

        // Results go through handler so that list and view updates happen on the handler's thread.
        // Each non-null exception sends its own failure message, so two messages are sent when
        // both are set.
        OSSAsyncTask<ResumableUploadResult> resumableTask = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {

                L.i("创建断点上传请求=" + "success!");
                L.i("pURL0=" + PrdfixphotoURLs);
                    handler.obtainMessage(MSG_UPLOAD_SUCCESS, PrdfixphotoURLs).sendToTarget();
            }
            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                    // 本地异常如网络异常等
                    L.i("创建断点上传请求=" + "onFailure!");
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                    // 服务异常
                    L.i("创建断点上传请求=" + "onFailure!");
                    L.i("ErrorCode" + serviceException.getErrorCode());
                    L.i("RequestId" + serviceException.getRequestId());
                    L.i("HostId" + serviceException.getHostId());
                    L.i("RawMessage" + serviceException.getRawMessage());
                }
            }
        });

        // Blocks the calling thread until the upload ends, which is why imageCompress runs this on
        // its own thread.
        resumableTask.waitUntilFinished();
    }
    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructed the fragment.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_UPLOAD_SUCCESS :{
                    if(mdialog!=null){mdialog.dismiss();}
                    // Adds the remote value to uploadlist and the local compressed path to the
                    // grid, keeping the two lists aligned. headImgPath is read when the message is
                    // handled, not when it was sent.
                    uploadlist.add((String) msg.obj);
                    adapter.addphoto(headImgPath);
                }
                break;
                case MSG_UPLOAD_FAILED :{
                    if(mdialog!=null){mdialog.dismiss();}//关闭dialog
                    T.showShort(getActivity(), "上传失败");
                }
                break;
                default:
                    break;
            }
        }
    };
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Clears mGridView through the generated injector once the view hierarchy is gone.
        ButterKnife.reset(this);
    }

    /**
     * Child views of one grid cell, stored as that cell's tag so recycled cells can reach them.
     */
    public class ViewHolder {
        RoundedImageView imgView;
        Button btnDel;
        ImageView imgDel;
    }

    /**
     * Adapter over the display list, with one extra trailing add cell while fewer than maxnum
     * items are present.
     */
    public  class ImageItemAdapter extends BaseAdapter {

        private ArrayList<String> arrData;
        private LayoutInflater mInflater;
        private Context mContext;

        @Override
        public int getCount() {
            // Example: maxnum 4 with 3 paths gives 4 cells, the last one being the add cell; with
            // 4 paths it gives 4 cells and no add cell.
            return arrData.size() < maxnum ? arrData.size() + 1:arrData.size();
        }

        /**
         * Appends to the display list and redraws the grid; the caller must add the matching
         * uploadlist entry itself.
         */
        public void addphoto(String file){
            arrData.add(file);
            adapter.notifyDataSetChanged();
        }
        public ArrayList<String> getData(){
            return arrData;
        }
        @Override
        public Object getItem(int position) {
            // Returns the position itself; callers get the stored paths by indexing getData().
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        public ImageItemAdapter(Context context, ArrayList<String> marrData) {
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mContext = context;
            arrData = marrData;

        }


        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder mHolder;
            if (convertView == null) {
                mHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.activity_personalcenter_changephoto_item, parent, false);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();

            }

            // Views are looked up on every bind, even for recycled cells, which refreshes the
            // holder's fields each time.
            mHolder.imgView = (RoundedImageView) convertView.findViewById(R.id.image);
            mHolder.imgDel = (ImageView) convertView.findViewById(R.id.image_del);

            // 图片宽度根据屏幕宽度确定,每行显示4个
            L.i("Constant.SCREEN_WITH="+Constant.SCREEN_WITH);
            // Four square cells per row: the screen width minus 35dp, split in four with integer
            // division. Example: a 1080 px screen where 35dp is 105 px gives (1080 - 105) / 4 =
            // 243 px.
            int width = (Constant.SCREEN_WITH - DensityUtils.dip2px(mContext,35))/4;

            //动态设置方形图片宽度
            ViewGroup.LayoutParams lp = mHolder.imgView.getLayoutParams();
            lp.width=width;
            lp.height=width;
            mHolder.imgView.setLayoutParams(lp);
            // The position equal to the list size is the add cell, which shows a fixed icon and no
            // delete button.
            if (position == arrData.size()) {
                Picasso.with(getActivity()).load(R.drawable.common_photo).resize(width,width).into(mHolder.imgView);
                mHolder.imgDel.setVisibility(View.GONE);
            } else {
                mHolder.imgDel.setVisibility(View.VISIBLE);
                String img = arrData.get(position).toString();
                // Values starting with "http" are remote and go through ImageLoaderUtils, while
                // others are local paths loaded by Picasso. Every entry must be at least four
                // characters long, or substring throws.
                if(img.substring(0,4).equals("http")){
                    ImageLoaderUtils.displays(mContext, mHolder.imgView, img, width, width);
                }else{
                    File file = new File(img);
                    Picasso.with(mContext).load(file).resize(width,width).centerCrop().into(mHolder.imgView);
                }
            }
            if ("change".equals(type)) {
                mHolder.imgDel.setClickable(false);
            } else {
                // Removes the bound index from uploadlist and the display list together, relying
                // on both lists holding the same photo at each index. The position is captured
                // when the cell is bound, and notifyDataSetChanged rebinds the cells so later
                // clicks use fresh positions.
                mHolder.imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadlist.remove(position);
                        arrData.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            return convertView;
        }
    }
}
