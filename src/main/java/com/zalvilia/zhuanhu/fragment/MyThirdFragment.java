/*
 * Lets the user build a grid of up to four photos, each a local file or an http URL, with a
 * trailing add tile while fewer than four are held. Tapping that tile opens an ActionSheet that
 * starts either the camera or the gallery picker. Both results go to the system crop activity,
 * which is asked to write a square 800x800 JPEG to a new file under DCIM/Camera. When the crop
 * result comes back and isupload is set, that file's path is appended to ImageItemAdapter.
 * headImgPath and outputFileUri carry state between these activity results and are kept across
 * re-creation in the saved instance state.
 */
package com.zalvilia.zhuanhu.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalvilia.zhuanhu.Common.ActionSheet;
import com.zalvilia.zhuanhu.Common.DateUtils;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.shangjiaruzhu.CompanyCertifationActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

public class MyThirdFragment extends Fragment {
    private GridView mGridView;
    private ImageItemAdapter adapter;
    private String auth_token;

    private Context mContext;
    /**
     * Path of the file the crop activity is told to write. It is set just before the crop starts
     * and read when the crop result arrives, to decide whether a photo was produced.
     */
    private String headImgPath = "";
    /**
     * Where the camera writes its full image. It is read when the camera result arrives, to feed
     * the crop, so it is kept in the saved state.
     */
    private Uri outputFileUri;
    private Uri outcropFileUri;
    private String localImage;
    private Bitmap mBitmap;
    private ImageView mimgage;
    /**
     * When false, cropped photos are not added to the grid. When true, deleting an entry also
     * passes its path to IURL.getPartUrl.
     */
    private  boolean  isupload;

    public MyThirdFragment() {
        //必须要有这一个空的构造函数
    }

    /**
     * When the system re-creates the fragment it calls the empty constructor, so mContext is then
     * null; isupload is taken back from the saved state.
     */
    @SuppressLint("ValidFragment")
    public MyThirdFragment(Context context,Boolean upload) {
        mContext = context;
        isupload=upload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values onActivityResult needs, because the fragment may be re-created while
        // the camera or crop activity is in front. isupload falls back to the constructor value
        // when it is absent.
        if (savedInstanceState != null) {
            outputFileUri = savedInstanceState.getParcelable("outputFileUri");
            headImgPath = savedInstanceState.getString("headImgPath", "");
            isupload = savedInstanceState.getBoolean("isupload", isupload);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("outputFileUri", outputFileUri);
        outState.putString("headImgPath", headImgPath);
        outState.putBoolean("isupload", isupload);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        // Changes the theme of the whole host activity, not just this fragment, before the layout
        // is inflated.
        getActivity().setTheme(R.style.ActionSheetStyleiOS7);

        View mView = inflater.inflate(R.layout.fragment_mythird, null);

        FindControls(mView);
        RegisterControlsEvent();
        return mView;

    }

    /**
     * Returns the adapter's live list of paths. The adapter is created only in onCreateView, so
     * this must not be called before the view exists.
     */
    public ArrayList<String> getAdapeterData() {

        return adapter.getData();
    }

    private void RegisterControlsEvent() {

    }

    private void FindControls(View view) {

        mGridView = (GridView) view.findViewById(R.id.fragment_myhead_gridview);
        // Starting from an empty JSON array leaves the grid with only the add tile. A parse
        // failure is swallowed and leaves adapter unset.
        String photolist="[]";
        try {
            JSONArray jsonArray = new JSONArray(photolist);
            adapter = new ImageItemAdapter(getActivity(), jsonArray);
            mGridView.setAdapter(adapter);

        } catch (Exception ex) {

        }
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing add tile reacts. With 2 photos getCount is 3, so position 2
                // opens the sheet. With 4 photos there is no add tile, and the size check keeps a
                // tap on the last photo from opening it.
                if (position == adapter.getCount() - 1&&adapter.getData().size()<4) {
                    ActionSheet.createBuilder(getContext(), getFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("拍照", "从相册选择")
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    // The index follows the order of the other-button titles: 0 is
                                    // the camera entry and 1 is the album entry.
                                    switch (index) {
                                        case 0:
                                            cameraPhoto();
                                            break;
                                        case 1:
                                            doPickPhotoFromGallery();
                                            break;
                                        default:
                                            break;
                                    }

                                }
                            })
                            .show();

                }
            }
        });
    }

    private void cameraPhoto() {
        String fileName = DateUtils.getCharacterAndNumber();
        // The file name comes from DateUtils. The camera is asked to write to this path through
        // EXTRA_OUTPUT, so the 0x102 branch crops from outputFileUri rather than from the result
        // intent.
        String imagePath = Environment.getExternalStorageDirectory()+"/DCIM/Camera/"+fileName+".png";
        File file = new File(imagePath);
        outputFileUri = Uri.fromFile(file); // 保存图片的目录
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(openCameraIntent, 0x102);
    }

    /**
     * If no app handles ACTION_PICK for images, a short error toast is shown instead.
     */
    private void doPickPhotoFromGallery() {
        try {
            // Launch picker to choose a photo
            final Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 0x101);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Activity aty = getActivity();
        Uri mUri = null;
        File tmpfile = null;
        // Cancelled or failed results fall through untouched. Only RESULT_OK drives the chain from
        // gallery or camera to crop and then to the grid.
        if (resultCode == aty.RESULT_OK) {
            switch (requestCode) {
                case 0x101:  //从图册选择
                    // A missing result intent or URI ends the flow silently, with no toast.
                    if (data != null) {

                        mUri = data.getData();
                        if (mUri != null) {
                            headImgPath = mUri.getPath();
                            intent.setDataAndType(mUri, "image/*");
                            intent.putExtra("crop", true); // 开启裁剪
                            intent.putExtra("aspectX", 1);  // 设置裁剪框
                            intent.putExtra("aspectY", 1);
                            intent.putExtra("outputX", 800); // 设置保存大小
                            intent.putExtra("outputY", 800);
                            // The crop output goes to a fresh file with an 8-character random
                            // name. headImgPath is set before launching, so the 0x103 branch
                            // checks that same file.
                            headImgPath = Environment.getExternalStorageDirectory()+"/DCIM/Camera/"+DateUtils.getRandomString(8)+".jpg";
                            tmpfile = new File(headImgPath);
                            outcropFileUri = Uri.fromFile(tmpfile); // 保存图片的目录
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, outcropFileUri);
                            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                            try {
                                startActivityForResult(intent, 0x103);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(aty, aty.getResources().getString(R.string.get_image_failed), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                    break;
                case 0x102: //裁剪图片(从相机裁剪）
                    // Uses the same crop set-up as the gallery branch, but the source is the
                    // camera's output file. If no crop activity exists, the image-failed toast is
                    // shown.
                    intent.setDataAndType(outputFileUri, "image/*");
                    intent.putExtra("crop", true); // 开启裁剪
                    intent.putExtra("aspectX", 1);  // 设置裁剪框
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 800); // 设置保存大小
                    intent.putExtra("outputY", 800);
                    headImgPath = Environment.getExternalStorageDirectory()+"/DCIM/Camera/"+DateUtils.getRandomString(8)+".jpg";
                    tmpfile = new File(headImgPath);
                    outcropFileUri = Uri.fromFile(tmpfile); // 保存图片的目录
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outcropFileUri);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    try {
                        startActivityForResult(intent, 0x103);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(aty, aty.getResources().getString(R.string.get_image_failed), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 0x103:
                    // The crop counts as successful only if its output file now exists at
                    // headImgPath. A missing file shows the failure toast.
                    File lastFile = new File(headImgPath);
                    if (lastFile != null) {
                        if (lastFile.exists()) {
                            // With isupload false the cropped file exists, but the grid is left
                            // unchanged.
                            if(isupload){
                                adapter.addphoto(headImgPath);
                            }
                        } else {
                            Toast.makeText(aty, aty.getResources().getString(R.string.get_image_failed), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(aty, aty.getResources().getString(R.string.get_image_failed), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

    }

    /**
     * Appends a path or http URL supplied by the caller. Like getAdapeterData, it needs the
     * adapter created in onCreateView.
     */
    public void addPhoto(String path) {

        adapter.addphoto(path);
    }


    /**
     * Cached on each row view through setTag, so a recycled row returns the same holder.
     */
    public class ViewHolder {
        ImageView imgView;
        ImageView imgDel;
        Button btnDel;
    }

    /**
     * 自定义适配器
     */
    public class ImageItemAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        /**
         * Paths or URLs in display order. Its size decides whether the extra add tile is shown
         * after them.
         */
        private ArrayList<String> arrData;

        public ArrayList<String> getArrData() {
            return arrData;
        }

        @Override
        public int getCount() {
            // Adds one slot for the add tile while fewer than four entries exist. 0 entries give 1
            // item, 3 entries give 4, and 4 or more give exactly their count.
            return arrData.size() < 4 ? arrData.size() + 1 : arrData.size();
        }

        /**
         * Notifies through the fragment's adapter field, which holds this same instance once
         * FindControls has run.
         */
        public void addphoto(String file) {
            arrData.add(file);
            adapter.notifyDataSetChanged();
        }

        public void addPhotos(ArrayList<String> ary) {
            for(int i=0;i<ary.size();i++){
                arrData.add(ary.get(i));
            }
            adapter.notifyDataSetChanged();
        }
        /**
         * Returns the list object itself, the same one getArrData returns, so callers see and can
         * change the adapter's contents.
         */
        public ArrayList<String> getData() {

            return arrData;

        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        public ImageItemAdapter(Context context, JSONArray arr) {
            mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            mContext = context;

            arrData = new ArrayList<>();
            // Copies each JSON element as a string, in order. Any exception stops the loop and
            // keeps the entries already copied.
            try {
                for (int i = 0; i < arr.length(); i++) {

                    arrData.add(arr.getString(i));

                }
            } catch (Exception ex) {


            }

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder mHolder;

            if (convertView == null) {
                mHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.activity_personalcenter_changephoto_item, null);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }

            mHolder.imgView = (ImageView) convertView.findViewById(R.id.image);
            mHolder.imgDel = (ImageView) convertView.findViewById(R.id.image_del);

            try {
                // The slot one past the last entry is the add tile. It shows the placeholder and
                // hides the delete icon.
                if (position == arrData.size()) {
                    Picasso.with(mContext).load(R.drawable.common_photo).into(mHolder.imgView);
                    mHolder.imgDel.setVisibility(View.GONE);
                } else {


                    mHolder.imgDel.setVisibility(View.VISIBLE);

                    String img = arrData.get(position).toString();
                    // Entries starting with http load as URLs. Anything else is treated as a local
                    // file, scaled to 100x100 and center-cropped. A string shorter than four
                    // characters makes substring throw, which lands in the catch below.
                    if (img.substring(0, 4).equals("http")) {
                        Picasso.with(mContext).load(img).into(mHolder.imgView);
                    } else {

                        File file = new File(img);
                        Picasso.with(mContext).load(file).resize(100, 100).centerCrop().into(mHolder.imgView);

                    }


                }
            } catch (Exception ex) {
                // Any failure while binding the row shows the sample image instead.
                Picasso.with(mContext).load(R.drawable.sample_small).into(mHolder.imgView);

            }
            // Four square tiles share the screen width minus 60dp. For example, on a 1080px-wide
            // screen at density 3, (1080 - 180) / 4 = 225px per tile.
            int width = (mContext.getResources().getDisplayMetrics().widthPixels - dp2px(60)) / 4;
            //设置图片的宽和高
            ViewGroup.LayoutParams lp = mHolder.imgView.getLayoutParams();
            lp.width = width;
            lp.height = width;

            mHolder.imgView.setLayoutParams(lp);
            mHolder.imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whenever isupload is true, the adapter's context must be a
                    // CompanyCertifationActivity, because of the cast below.
                    if(isupload){
                        String photo=arrData.get(position);
                        CompanyCertifationActivity activity=((CompanyCertifationActivity)mContext);
                        IURL.getInstance().getPartUrl(photo);
                    }
                    // position is the one captured when this row was bound. Removing an entry
                    // shifts later entries down, and the notify rebinds rows so their listeners
                    // capture fresh positions.
                    arrData.remove(position);
                    adapter.notifyDataSetChanged();

                }
            });

            return convertView;
        }

        private int dp2px(int dp) {
            // Converts density-independent pixels to pixels using the current display density,
            // truncating any fraction.
            return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics()));
        }
    }


}
