/*
 * Shows a grid of photo thumbnails and lets the user add pictures from the camera or the gallery;
 * each picture is compressed and uploaded to an OSS bucket before it joins the grid. Two lists run
 * side by side: imgagelist, held by the adapter, stores display paths or http URLs, while
 * uploadlist, returned by getAdapeterData, stores event entries and the "/images/..." keys of
 * finished uploads. Adding a picture goes checkPermission, showPhotographDialog, the camera or
 * gallery intent, onActivityResult, imageCompress, a worker thread running resumableUpload, then
 * handler. The arguments "max_num1" and "changetype" must exist before onCreate.
 */
package com.zalvilia.zhuanhu.fragment;

import android.Manifest;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.bean.MessageEvent;
import com.zalvilia.zhuanhu.bean.MessageEvent1;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.GetPathFromUri4kitkat;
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

public  class PersonMySecondFragment extends Fragment {
   private static final String endpoint = "http://oss-cn-shanghai.aliyuncs.com";
    private  static String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private  static String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    private static final String testBucket = "zhuanhu";
    /**
     * Message codes for handler: the upload callbacks send SUCCESS or FAILED, and handleMessage
     * switches on them.
     */
    private final int MSG_UPLOAD_SUCCESS = 3;
    private final int MSG_UPLOAD_FAILED = 4;
    private final int MSG_UPLOAD_PROGRES = 5;

    private FragmentActivity isad;
    private String mCurrentPhotoPath;
    /**
     * Path of the image being processed: set from the gallery or camera result, replaced by the
     * compressed file in imageCompress, uploaded by resumableUpload and finally added to the grid
     * by handler.
     */
    private String headImgPath = "";
    /**
     * Upper bound on images, read from the "max_num1" argument; the add tile and the add click
     * exist only while fewer images than this are present.
     */
    private int maxnum;
    private CustomProgressDialog mdialog;
    private ImageItemAdapter adapter;
    private String photoURL;
    private String mMember;
    private String Prdfix = "/";
    private OSSClient oss;
    /**
     * Same object the adapter holds as arrData, so addphoto and the delete button change this list
     * directly.
     */
    private ArrayList<String> imgagelist = new ArrayList<>();
    /**
     * Grows from the EventBus events and from each upload success; the delete button removes the
     * same index here as from imgagelist.
     */
    private ArrayList<String> uploadlist =new ArrayList<>();  //用于上传的
    /**
     * Object key with a leading "/" added, e.g. key "images/a/b.jpg" gives "/images/a/b.jpg"; this
     * form is what goes into uploadlist.
     */
    private String PrdfixphotoURLs;
    /**
     * When equal to "change", grid cells get no click listener and delete buttons get no listener.
     */
    private String type; //2类型

    private Uri outputFileUri; //输出的URI
    private Uri outcropFileUri; //裁剪后的URI
    @InjectView(R.id.fragment_myhead_gridview)
    MyGridView mGridView;
    private String mPageName = "PersonMyHSecondFragment";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        maxnum = getArguments().getInt("max_num1");
        type = getArguments().getString("changetype");
        L.i("ty2="+type);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTheme(R.style.ActionSheetStyleiOS7);
        View mView = inflater.inflate(R.layout.fragment_myhead, container, false);
        // Binds mGridView; this must precede initview, which sets the adapter on that view.
        ButterKnife.inject(this, mView);
        initview();
        initOssService();
       mMember  = SPUtils.get(getActivity(), "member_id", "").toString();
        // onCreateView can run again for the same instance when its view is recreated, so
        // registration is guarded against doing it twice; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(PersonMySecondFragment.this)) {
            EventBus.getDefault().register(PersonMySecondFragment.this);
        }

        return mView;
    }
    @Subscribe
    public void onEvent(MessageEvent msg){
        // Appends the event's list to both lists so their indexes stay aligned, then refreshes the
        // grid; adapter exists only after onCreateView has run.
        ArrayList<String>  list1 = msg.getList1();
        L.i("list1="+list1);
        imgagelist.addAll(list1);
        uploadlist.addAll(list1);
        adapter.notifyDataSetChanged();
    }
    @Subscribe
    public void onEvent1(MessageEvent1 msg1){
        // Same handling as onEvent, for the second event type.
        ArrayList<String>  list1 = msg1.getList1();
        imgagelist.addAll(list1);
        uploadlist.addAll(list1);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(PersonMySecondFragment.this);
    }
    /**
     * Builds the OSS client from the static key pair with 15-second connect and socket timeouts,
     * up to 5 concurrent requests and 2 retries; resumableUpload relies on oss being set here.
     */
    private void initOssService() {
        // 密钥换成自己注册的阿里云的accessKeyId，accessKeySecret
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);// 连接超时
        conf.setSocketTimeout(15 * 1000);// socket超时
        conf.setMaxConcurrentRequest(5);// 最大并发请求数
        conf.setMaxErrorRetry(2);// 失败后最大重试次数
        OSSLog.enableLog();
        oss = new OSSClient(getActivity(), endpoint, credentialProvider, conf);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so analytics time the page only while it is visible.
        MobclickAgent.onPageEnd(mPageName);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);

    }
    /**
     * Returns the live uploadlist, not a copy, so callers see later uploads and deletions.
     */
    public ArrayList<String> getAdapeterData() {
        return uploadlist;
    }
    /**
     * Connects the adapter to imgagelist; click handling is attached only outside "change" mode.
     */
    private void initview() {
        adapter = new ImageItemAdapter(getActivity(), imgagelist);
        mGridView.setAdapter(adapter);
        if ("change".equals(type)) {
            mGridView.setClickable(false);
        } else {

            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Any position other than uploadlist.size() opens the photo activity at that
                    // index; e.g. with 2 entries in each list, positions 0 and 1 open photos and
                    // position 2, the add tile, falls through.
                    if (position != getAdapeterData().size()) {
                        ActivityUtils.startPhotoActivity(getActivity(), position, adapter.getData());
                    } else if (position == adapter.getCount() - 1 && adapter.getData().size() < maxnum) {
                        checkPermission(258);
                    }
                }
            });
        }

    }

    /**
     * 处理权限的申请等操作
     *
     * @param requestCode
     */
    private void checkPermission(int requestCode) {
        int readStoragePermissionState = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermissionState = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        boolean needReadStorage = readStoragePermissionState != PackageManager.PERMISSION_GRANTED;
        boolean needCamera = cameraPermissionState != PackageManager.PERMISSION_GRANTED;

        // Both storage read and camera are needed; if neither is missing the chooser opens at
        // once, otherwise a permission request is sent.
        if (needReadStorage || needCamera) {

            // When a rationale should be shown, both permissions are requested together after the
            // hint, even if one is already granted.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA)) {
//                可以添加一些自己的处理
                T.showShort(getActivity(), "请允许相机和存储权限");
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, requestCode);
            } else {
                String[] permissions;
                if (needReadStorage && needCamera) {
                    permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                } else {
                    // Exactly one permission is missing on this path, so the array holds just that
                    // one.
                    permissions = new String[]{needReadStorage ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.CAMERA};
                }
                requestPermissions(permissions, requestCode);
            }

        } else {
            showPhotographDialog();
        }
    }
    /**
     * 头部拍照对话框
     */
    private void showPhotographDialog() {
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
                        // Index 0 of the extra buttons is the camera and 1 is the gallery;
                        // dismissing or cancelling does nothing.
                        switch (index) {
                            case 0:
                                cameraPhoto();//拍照

                                break;
                            case 1:
                                doPickPhotoFromGallery();//相册
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0] decides; which permission that is depends on the array sent by
        // checkPermission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPhotographDialog();
        } else {
            Toast.makeText(getActivity(), "内存卡权限被禁用", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 从拍照
     */
    private void cameraPhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles image capture, so the intent is sent
        // only when one exists.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go

            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                T.showShort(getActivity(), "无法创建图片文件");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app writes the full-size image to this file URI; onActivityResult
                // reads it through mCurrentPhotoPath, not from the returned intent.
                Uri photoURI = Uri.fromFile(photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoURI);
                // 258 matches the camera branch in onActivityResult.
                startActivityForResult(takePictureIntent, 258);
                isad = getActivity();
            }
        } else {
            T.showShort(getActivity(), "无法启动相机");
        }

    }

    //拍照获取原图
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "zhuanhu" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a generated number between prefix and suffix, so shots taken
        // within the same second still get distinct files in the public Pictures directory.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * 从相册选取
     */
    private void doPickPhotoFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // 257 routes the result to the gallery branch of onActivityResult.
        startActivityForResult(intent, 257);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentActivity activity = getActivity();
        // Cancelled or failed results are ignored, leaving both lists and headImgPath untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 257://选择一张图片
                        Uri uri = data.getData(); //the selected image uri
                        // Tries the helper first; if it yields an empty path, falls back to the
                        // DATA column of a MediaStore query on the same URI.
                        headImgPath = GetPathFromUri4kitkat.getPath(getActivity(),
                                data.getData());
                        if (TextUtils.isEmpty(headImgPath)) {
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);

                            // moveToFirst guards against an empty cursor, and the cursor is closed
                            // whether or not a row was found.
                            if (cursor != null && cursor.moveToFirst()) {
                                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                headImgPath = cursor.getString(column_index);
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // Compression starts with whatever path the lookups produced.
                        imageCompress();
                    break;
                case 258://拍照选取一张图片
                    // Null only if no capture file was created in this instance, in which case
                    // nothing happens.
                    if (mCurrentPhotoPath != null) {
                        headImgPath = mCurrentPhotoPath;
                        imageCompress();
                    }

                    break;

            }
        }
    }

    private void imageCompress() {
        // Luban compresses headImgPath asynchronously; only onSuccess is handled, where
        // headImgPath is swapped for the compressed file before the upload starts.
        Luban.get(getActivity())
                .load(new File(headImgPath))                     //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onSuccess(File file) {
                        L.i("file=" + file);
                        headImgPath = file.toString();
                        // The dialog stays up until handler receives a success or failure message.
                        mdialog = CustomProgressDialog.createDialog(getActivity(), getString(R.string.upload_per));
                        mdialog.show();
                        // resumableUpload blocks on waitUntilFinished, so it runs on a new thread
                        // and not on the thread that called onSuccess.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                resumableUpload();
                            }
                        }).start();
                    }
                }).launch();    //启动压缩
    }

    public void resumableUpload() {
        // 创建断点上传请求
        photoURL = "images/" + DateUtils.getCharacter() + "/" + DateUtils.getCharacterAndNumber() + ".jpg";
        PrdfixphotoURLs = Prdfix + photoURL;
        L.i("pURL0=" + PrdfixphotoURLs);
        // Uploads the local file at headImgPath to testBucket under photoURL; a resumable request
        // lets the SDK continue an interrupted upload.
        ResumableUploadRequest request = new ResumableUploadRequest(testBucket, photoURL, headImgPath);
        // 可选：设置上传进度回调
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                L.i("创建断点上传请求=totalSize!" + totalSize);
            }
        });
        // 异步断点上传
        OSSAsyncTask<ResumableUploadResult> resumableTask = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                L.i("创建断点上传请求=success!");
                L.i("pURL0=" + PrdfixphotoURLs);
                // The key enters uploadlist here, but the matching display path reaches imgagelist
                // only when handler processes the success message, so the two lists line up only
                // after that.
                uploadlist.add(PrdfixphotoURLs);
                handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Each non-null exception sends its own failure message, so with both set the
                // handler runs the failure branch twice.
                if (clientExcepion != null) {
                    handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                    L.i("创建断点上传请求=onFailure!");
                    // 本地网络异常等客户端异常
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常

                    handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                    L.i("创建断点上传请求=onFailure!");
                    L.i("ErrorCode" + serviceException.getErrorCode());
                    L.i("RequestId" + serviceException.getRequestId());
                    L.i("HostId" + serviceException.getHostId());
                    L.i("RawMessage" + serviceException.getRawMessage());
                }
            }
        });
        // Blocks this worker thread until the upload completes or fails.
        resumableTask.waitUntilFinished(); // 如果需要等待任务完成可调用
    }
    /**
     * Created when the fragment is constructed and bound to that thread's looper, so dialog and
     * adapter updates run there and not on the upload threads.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_UPLOAD_SUCCESS:
                    if(mdialog!=null){
                        mdialog.dismiss();
                    }
                    // headImgPath now names the compressed local file, so getView shows it through
                    // its local-file branch.
                    adapter.addphoto(headImgPath);
                    break;
                case MSG_UPLOAD_FAILED:
                    if(mdialog!=null){
                        mdialog.dismiss();
                    }
                    T.showShort(getActivity(), "上传失败");
                    break;
            }

        }
    };

    /**
     * Grid adapter over imgagelist plus an optional trailing add tile; it reads the fragment's
     * maxnum and type and refreshes through the fragment's adapter field.
     */
    public class ImageItemAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        private ArrayList<String> arrData;

        @Override
        public int getCount() {
            // Adds one cell for the add tile while below maxnum: with maxnum 4, 2 images give 3
            // cells, and 4 images give 4 cells with no add tile.
            return arrData.size() < maxnum ? arrData.size() + 1 : arrData.size();
        }

        public void addphoto(String file) {
            arrData.add(file);
            // Notifies through the fragment's adapter field, which is this same instance once
            // initview has run.
            adapter.notifyDataSetChanged();
        }

        public ArrayList<String> getData() {
            return arrData;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the path; getData gives the contents.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public ImageItemAdapter(Context context, ArrayList<String> marrData) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mContext = context;
            arrData = marrData;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            if (convertView == null) {
                mHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.activity_personalcenter_changephoto_item, parent, false);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            // Views are looked up on every bind, even when the holder comes from a reused view.
            mHolder.imgView = (RoundedImageView) convertView.findViewById(R.id.image);
            mHolder.imgDel = (ImageView) convertView.findViewById(R.id.image_del);
            // Cell side is a quarter of the screen width after subtracting 35dp; e.g. a 1080px
            // width with 105px for 35dp gives (1080-105)/4 = 243px by integer division.
            int width = (Constant.SCREEN_WITH - DensityUtils.dip2px(mContext, 35)) / 4;
            ViewGroup.LayoutParams lp = mHolder.imgView.getLayoutParams();
            lp.width = width;
            lp.height = width;
            mHolder.imgView.setLayoutParams(lp);
            // Index arrData.size() exists only when getCount added the add tile; that cell shows
            // the placeholder and hides delete.
            if (position == arrData.size()) {
                Picasso.with(getActivity()).load(R.drawable.common_photo).resize(width, width).into(mHolder.imgView);
                mHolder.imgDel.setVisibility(View.GONE);
            } else {
                mHolder.imgDel.setVisibility(View.VISIBLE);
                String img = arrData.get(position);
                // Entries starting with "http" load from the network through ImageLoaderUtils;
                // anything else is treated as a local file path and center-cropped by Picasso.
                if (img.substring(0, 4).equals("http")) {
                    ImageLoaderUtils.displays(mContext, mHolder.imgView, img, width, width);
                } else {
                    File file = new File(img);
                    Picasso.with(mContext).load(file).resize(width, width).centerCrop().into(mHolder.imgView);
                }

            }
            if ("change".equals(type)) {
                mHolder.imgDel.setClickable(false);
            } else {
                mHolder.imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the same index from both lists; position was captured at bind
                        // time, and the notify rebinds the cells so listeners get the new
                        // positions.
                        uploadlist.remove(position);
                        arrData.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                });
            }

            return convertView;
        }
    }
    /**
     * Per-cell views stored as the convertView tag.
     */
    public class ViewHolder {
        RoundedImageView imgView;
        ImageView imgDel;
        Button btnDel;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mGridView so the destroyed view is not held; onCreateView binds it again.
        ButterKnife.reset(this);
    }

}
