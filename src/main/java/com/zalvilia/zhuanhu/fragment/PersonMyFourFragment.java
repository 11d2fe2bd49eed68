/*
 * Lets the user build a grid of up to maxnum photos, each taken with the camera or picked from the
 * gallery, compressed, then uploaded to an OSS bucket. A tap on the trailing add cell checks
 * storage and camera permissions and shows an action sheet that launches the camera or the picker.
 * onActivityResult then resolves a local path into headImgPath, imageCompress shrinks that file,
 * and a background thread runs resumableUpload, whose callbacks post to handler on the fragment's
 * thread. imgagelist holds the local paths or URLs that ImageItemAdapter shows, while uploadlist,
 * returned by getAdapeterData, holds the matching remote keys; the two lists are appended to and
 * trimmed together. A "change" type makes the grid view-only.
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

public class PersonMyFourFragment extends Fragment {
    /**
     * Created in initview over imgagelist, so the adapter's arrData and imgagelist are the same
     * list object, and addphoto grows imgagelist directly.
     */
    private ImageItemAdapter adapter;
    @InjectView(R.id.fragment_myhead_gridview)
    MyGridView mGridView;
    /**
     * 默认最大图片上传数量
     */
    private int maxnum;
    /**
     * 阿里云上传
     */
    private static final String endpoint = "http://oss-cn-shanghai.aliyuncs.com";
    private static final String testBucket = "zhuanhu";
    // 从AK管理页面获取并复制属于自己的Access Key ID。
    private static String accessKeyId = "YOUR_ACCESS_KEY_ID";
    // 从AK管理页面获取并复制属于自己的Access Key Secret。
    private static String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    private OSSClient oss;

    /**
     * Last list received through onEvent1; its entries are copied into both imgagelist and
     * uploadlist.
     */
    private ArrayList<String> list1;

    private Uri outputFileUri;
    private Uri outcropFileUri;
    /**
     * Absolute path of the file the camera writes to; createImageFile sets it, and the 258 branch
     * of onActivityResult reads it.
     */
    private String mCurrentPhotoPath;
    /**
     * Object key inside the bucket for the current upload; PrdfixphotoURLs is the same key with
     * Prdfix in front, and that prefixed form is what goes into uploadlist.
     */
    private String  photoURL;
    private String PrdfixphotoURLs;
    private String mMember;
    /**
     * Taken from the "changetype" argument; the value "change" leaves the grid without an item
     * click listener and the delete icons without a listener.
     */
    private String type;
    private FragmentActivity photoActivity;
    /**
     * Codes for the messages the upload callbacks send to handler, which picks its branch by
     * msg.what.
     */
    private final int MSG_UPLOAD_SUCCESS = 0x3;
    private final int MSG_UPLOAD_FAILED = 0x4;
    private final int MSG_UPLOAD_PROGRES = 0x5;

    /**
     * 遮罩框
     */
    private CustomProgressDialog mdialog;
    /**
     * Path of the image being processed: first the captured or picked original, then the
     * compressed file that gets uploaded and, on success, added to the grid.
     */
    private String headImgPath = "";

    private String Prdfix = "/";

    /**
     * 图片路径存储
     */
    private ArrayList<String> imgagelist = new ArrayList<String>();
    /**
     * 上传路径
     */
    private ArrayList<String> uploadlist = new ArrayList<String>();

    private String mPageName="PersonMyFourFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() has to be non-null here. getInt returns 0 when "max_num1" is missing, and
        // then getCount never adds the add cell, so no photo can be added.
        maxnum =getArguments().getInt("max_num1");
        type = getArguments().getString("changetype");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTheme(R.style.ActionSheetStyleiOS7);
        View mView = inflater.inflate(R.layout.fragment_myhead, container, false);
        // Binds mGridView before initview uses it; ButterKnife.reset in onDestroyView clears it
        // again.
        ButterKnife.inject(this, mView);
        initview();
        initOssService();
        mMember = SPUtils.get(getActivity(), "member_id", "").toString();

        // Guarded because onCreateView can run again on the same instance while unregistering
        // happens only in onDestroy, and EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }
    @Subscribe
    public void onEvent1(MessageEvent1 msg1) {
        list1=msg1.getList2();
        imgagelist.addAll(list1);
        uploadlist.addAll(list1);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化阿里云图片上传
     */
    private void initOssService() {
        // Builds the client from plain access key credentials, with 15-second connect and socket
        // timeouts, at most five concurrent requests and two retries. oss has to exist before
        // resumableUpload runs, which holds because this runs in onCreateView.
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        OSSLog.enableLog();

        oss = new OSSClient(getActivity(), endpoint, credentialProvider, conf);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
    }
    /**
     * Returns the live list of remote keys, not a copy, so a caller holding it sees later uploads
     * and deletions.
     */
    public ArrayList<String> getAdapeterData() {
        return uploadlist;
    }

    private void initview() {
        adapter = new ImageItemAdapter(getActivity(), imgagelist);
        mGridView.setAdapter(adapter);
        if("change".equals(type)){
            mGridView.setClickable(false);
        }else{
            // 监听事件
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A cell whose index differs from the uploadlist size opens the viewer at that
                    // position. The cell at that size is the add cell: when it is also the last
                    // cell and the grid is below maxnum, it starts the permission check. Example:
                    // with maxnum 4 and 2 photos there are 3 cells, and tapping index 2 asks for
                    // permissions.
                    if (position != getAdapeterData().size()) {
                        //查看
                        ActivityUtils.startPhotoActivity(getActivity(), position, adapter.getData());
                    } else if (position == adapter.getCount() - 1 && adapter.getData().size() < maxnum) {
                        //选择
                        checkPermission(258);
                    }
                }

            });

        }
    }


    //权限判断
    private void checkPermission(int requestCode) {
        // With both storage and camera granted, the photo sheet opens at once. Otherwise
        // permissions are requested under requestCode, and the answer arrives in
        // onRequestPermissionsResult.
        boolean needReadStorage = true; //是否缺少内存卡权限
        boolean needCamera;
        int readStoragePermissionState = ContextCompat.checkSelfPermission
                (getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermissionState = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);
        if (readStoragePermissionState != PackageManager.PERMISSION_GRANTED) {
            needReadStorage = true;
        } else {
            needReadStorage = false;
        }
        if (cameraPermissionState != PackageManager.PERMISSION_GRANTED) {
            needCamera = true;
        } else {
            needCamera = false;
        }
        if (!needReadStorage && !needCamera) {// 如果内存卡权限&&照相权限 拥有
            showPhotographDialog();
        } else { //其中一个为空，询问
            // If a rationale should be shown for either permission, a message is shown and both are requested.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                Toast.makeText(getActivity(), "添加照片需要内存卡和相机权限", Toast.LENGTH_SHORT).show();
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, requestCode);
            } else {
                // Without a rationale, only the missing permissions are requested, so with one
                // missing the array has a single entry, and that is the one grantResults[0]
                // reports on.
                if (needReadStorage && needCamera) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, requestCode);
                } else {
                    requestPermissions(new String[]{needReadStorage ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.CAMERA}, requestCode);
                }
            }
        }
    }

    //系统拍照和相册框
    private void showPhotographDialog() {
        // Of the other buttons, index 0 is the camera and index 1 the album; cancelling or
        // touching outside does nothing.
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
                        switch (index) {
                            case 0://照相机
                                cameraPhoto();
                                break;
                            case 1://从相册选取
                                doPickPhotoFromGallery();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Only the first grant result is checked, and requestCode is ignored; when both permissions
     * were requested, the first entry is storage. The camera permission is checked when the
     * camera is chosen, so the album stays usable without it.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        //  系统拍照 图片选择请求权限结果
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPhotographDialog();

        } else {
            // Permission Denied
            Toast.makeText(getActivity(), "内存卡权限被禁用", Toast.LENGTH_SHORT).show();
        }

    }


    //处理照相
    private void cameraPhoto() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            T.showShort(getActivity(), "相机权限被禁用");
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有一个活动来处理该意图
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // 创建照片的存储文件
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                T.showShort(getActivity(), "无法创建照片文件");
            }
            if (photoFile != null) {
                //如果照片文件已经创建则通过intent参数把path指向该文件
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                // Request code 258 routes the result to the camera branch of onActivityResult.
                this.startActivityForResult(takePictureIntent, 258);
                photoActivity = this.getActivity();
            }
        } else {
            T.showShort(getActivity(), "无法启动相机");
        }
    }

    private File createImageFile() throws IOException {
        // The name prefix is "zhuanhu", the time as yyyyMMdd_HHmmss and an underscore.
        // createTempFile puts a random part between the prefix and ".jpg", so two shots in the
        // same second still get separate files in the public Pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "zhuanhu" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* 前缀 */
                ".jpg",         /* 后缀 */
                storageDir      /* 文件夹 */
        );
        //记录照片路径
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    //从相册获取照片
    private void doPickPhotoFromGallery() {
        Intent intent = new Intent(
                Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 257 routes the result to the album branch of onActivityResult.
        startActivityForResult(intent, 257);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        // Cancelled results fall through untouched, leaving headImgPath as it was.
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case 258://照相中拍摄照片

                    if (mCurrentPhotoPath != null) {
                        headImgPath = mCurrentPhotoPath;
                        imageCompress();
                    }

                    break;
                case 257: //相册中选择照片
                    Uri temp = data.getData();
                    // The helper is tried first; if it yields no path, the MediaStore DATA column
                    // of the returned URI is queried, and the cursor is closed whether or not a
                    // row was found.
                    headImgPath = GetPathFromUri4kitkat.getPath(getActivity(), data.getData());
                    if (TextUtils.isEmpty(headImgPath)) {
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(temp, proj, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            headImgPath = cursor.getString(column_index);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (!TextUtils.isEmpty(headImgPath)) {
                        imageCompress();
                    } else {
                        T.showShort(getActivity(), "无法读取所选图片");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void imageCompress() {
        // Compresses headImgPath at THIRD_GEAR and handles only onSuccess. That callback swaps
        // headImgPath to the compressed file, shows the progress dialog and starts the upload on a
        // new thread, because resumableUpload blocks until the transfer ends.
        Luban.get(getActivity())
                .load(new File(headImgPath))
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        L.i("file=" + file);
                        headImgPath = file.toString();
                        mdialog = CustomProgressDialog.createDialog(getActivity(), getString(R.string.upload_per));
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
        // Builds a new key under images/ from two DateUtils strings; the key without the leading
        // slash is the OSS object name, and the slashed form is kept for uploadlist.
        photoURL = "images/" + DateUtils.getCharacter() + "/" + DateUtils.getCharacterAndNumber() + ".jpg";

        PrdfixphotoURLs = Prdfix + photoURL;

        L.i("pURL0=" + PrdfixphotoURLs);
        // 创建断点上传请求
        ResumableUploadRequest request = new ResumableUploadRequest(testBucket, photoURL, headImgPath);
        // 设置上传过程回调
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                L.i("创建断点上传请求=totalSize!" + totalSize);

            }
        });
        // The callbacks do no UI work themselves: on success they record the key and post a
        // message, and handler then updates the grid and the dialog.
        OSSAsyncTask<ResumableUploadResult> resumableTask = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                L.i("创建断点上传请求=success!");
                L.i("pURL0=" + PrdfixphotoURLs);
                uploadlist.add(PrdfixphotoURLs);
                handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                    L.i("创建断点上传请求=onFailure!");
                    // 本地异常如网络异常等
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
        //等待直到任务完成
        resumableTask.waitUntilFinished();
    }

    //上传结果处理
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD_SUCCESS:
                    if (mdialog != null) {
                        mdialog.dismiss();
                    }
                    adapter.addphoto(headImgPath);
                    break;
                case MSG_UPLOAD_FAILED:
                    if (mdialog != null) {
                        mdialog.dismiss();
                    }
                    T.showShort(getActivity(), "上传失败");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Kept as the tag of each grid cell view, so a recycled view can be bound again without a new
     * holder.
     */
    public class ViewHolder {
        RoundedImageView imgView;
        Button btnDel;
        ImageView imgDel;
    }

    //gridview适配器
    public class ImageItemAdapter extends BaseAdapter {

        private Context mContext;
        private ArrayList<String> arrData;
        private LayoutInflater mInflater;

        /**
         * Example: with maxnum 3, two photos give 3 cells, the last being the add cell, while
         * three photos give 3 cells and no add cell.
         */
        public int getCount() {
            //未达到最大图片数时多出一格用于添加
            return arrData.size() < maxnum ? arrData.size() + 1 : arrData.size();
        }

        /**
         * Appends to arrData, which is imgagelist, then refreshes through the fragment's adapter
         * field, which refers to this adapter.
         */
        public void addphoto(String file) {
            arrData.add(file);
            adapter.notifyDataSetChanged();
        }

        public ArrayList<String> getData() {
            return arrData;
        }

        /**
         * Returns the position itself rather than a path; paths are read through getData.
         */
        public Object getItem(int position) {
            return position;

        }

        public long getItemId(int position) {
            return position;
        }

        public ImageItemAdapter(Context context, ArrayList<String> marrData) {
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mContext= context;
            arrData = marrData;
        }

        public View getView(final int position,  View convertView, ViewGroup parent) {
            final ViewHolder mHolder;
            if (convertView == null) {

                mHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.activity_personalcenter_changephoto_item, parent,false);
                convertView.setTag(mHolder);
            }else {
                mHolder = (ViewHolder) convertView.getTag();
            }

            // Both views are looked up on every bind, even for recycled cells, then the image is
            // sized as a square.
            mHolder.imgView = (RoundedImageView) convertView.findViewById(R.id.image);
            mHolder.imgDel = (ImageView) convertView.findViewById(R.id.image_del);
            // Four cells share the screen width minus 35dp of spacing. If dip2px gives 105 on a
            // 1080-pixel screen, each side is (1080 - 105) / 4 = 243 after integer division.
            final int width = (Constant.SCREEN_WITH - DensityUtils.dip2px(mContext, 35f)) / 4;
            ViewGroup.LayoutParams lp = mHolder.imgView.getLayoutParams();
            lp.width = width;
            lp.height = width;
            mHolder.imgView.setLayoutParams(lp);

            // The cell at index arrData.size() exists only while the grid is below maxnum; it
            // shows the add icon and hides the delete icon.
            if (position == arrData.size()) {
                Picasso.with(getActivity())
                        .load(R.drawable.common_photo)
                        .resize(width, width)
                        .into(mHolder.imgView);
                mHolder.imgDel.setVisibility(View.GONE);
            } else {
                mHolder.imgDel.setVisibility(View.VISIBLE);
                String img = arrData.get(position).toString();
                //网络图片与本地图片分别加载
                if (img.substring(0,4).equals("http")) {
                    ImageLoaderUtils.displays(mContext, mHolder.imgView, img, width, width);
                }else{
                    File file = new File(img);
                    Picasso.with(mContext).load(file).resize(width, width).centerCrop().into(mHolder.imgView);
                }


            }
            if("change".equals(type)){
                mHolder.imgDel.setClickable(false);
            }else{
                //----删除图片
                mHolder.imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //删除思路，adapter删除数组元素，主动刷新
                        uploadlist.remove(position);
                        arrData.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }


            return convertView;
        }


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected grid reference as the view goes away; the next onCreateView injects
        // it again.
        ButterKnife.reset(this);
    }
}
