/*
 * Keeps a grid of at most four image paths with a trailing add cell. Tapping the add cell while
 * fewer than four images are held opens an action sheet. The camera route saves a PNG under
 * DCIM/Camera and the gallery route returns a picked URI; both then launch the system crop
 * activity for a 1:1, 800 by 800 JPEG at a new random path. When the crop returns and that file
 * exists, the path is added only if the fragment was built with upload true. Request codes 257,
 * 258 and 259 tie each result to its step, and headImgPath carries the crop output path from
 * launch to result.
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

/**
 * 图片选择（最多4张）：拍照或从相册选择后裁剪
 */
public class MyFourFragment extends Fragment
{

    private GridView mGridView;
    /**
     * Path of the pending crop output; set when the crop is launched and read when request 259
     * returns.
     */
    private String headImgPath = "";
    private Bitmap mBitmap;
    private ImageView mimgage;
    private String localImage, auth_token;
    /**
     * outputFileUri is the camera's target file, kept so request 258 can pass it to the crop;
     * outcropFileUri is the crop target.
     */
    private Uri outputFileUri, outcropFileUri;
    private ImageItemAdapter adapter;
    private Context mContext;
    /**
     * When false, finished crops are not added to the grid and deleting a photo skips the
     * CompanyCertifationActivity step.
     */
    private boolean isupload;
    /**
     * The system recreates fragments through this constructor, which leaves mContext null and
     * isupload false.
     */
    public MyFourFragment()
    {

    }

    /**
     * Stores the context and upload flag in fields rather than in arguments, so they do not
     * survive recreation.
     */
    @SuppressLint("ValidFragment")
    public MyFourFragment(Context context, Boolean upload)
    {
        mContext = context;
        isupload = upload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Sets the ActionSheetStyleiOS7 style on the host activity before the view is inflated and
        // before any action sheet is shown.
        getActivity().setTheme(R.style.ActionSheetStyleiOS7);
        View mView = inflater.inflate(R.layout.fragment_myfour, null);
        FindControls(mView);
        RegisterControlsEvent();
        return mView;
    }

    /**
     * Returns the adapter's live list, not a copy; valid only after onCreateView has created the
     * adapter.
     */
    public ArrayList<String> getAdapeterData()
    {
        return adapter.getData();
    }

    private void RegisterControlsEvent()
    {
    }

    private void FindControls(View view)
    {
        mGridView = (GridView) view.findViewById(R.id.fragment_myhead_gridview);
        // Starts from an empty JSON array, so the grid first holds only the add cell.
        String photolist = "[]";
        try
        {
            JSONArray jsonArray = new JSONArray(photolist);
            adapter = new ImageItemAdapter(getActivity(), jsonArray);
            mGridView.setAdapter(adapter);
        }
        catch (Exception e)
        {
        }
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Only the last cell can be the add cell; with four photos the last cell is a
                // photo and the size check below blocks the sheet.
                if (position == adapter.getCount() - 1)
                {
                    if (adapter.getData().size() < 4)
                    {
                        ActionSheet.createBuilder(getContext(), getFragmentManager()).setCancelButtonTitle("取消").setOtherButtonTitles("拍照", "从相册选择").setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener()
                        {

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index)
                            {
                                // Index follows the order of the other button titles: 0 is take
                                // photo, 1 is choose from album.
                                switch (index)
                                {
                                    case 0:
                                        cameraPhoto();
                                        break;
                                    case 1:
                                        doPickPhotoFromGallery();
                                        break;
                                }
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel)
                            {
                            }
                        }).show();
                    }
                }
            }
        });

    }

    private void cameraPhoto()
    {
        String fileName = DateUtils.getCharacterAndNumber();
        // Writes the shot to external storage under DCIM/Camera with a name from DateUtils and a
        // .png extension.
        String imagePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + fileName + ".png";
        File file = new File(imagePath);
        // Kept in a field because request 258 reads it after the camera returns.
        outputFileUri = Uri.fromFile(file);
        final Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(openCameraIntent, 258);
    }

    private void doPickPhotoFromGallery()
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // The result arrives as request 257; if no activity can handle ACTION_PICK, a short
            // error toast is shown instead.
            startActivityForResult(intent, 257);
        }
        catch (ActivityNotFoundException e)
        {
            Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Drives the chain: 257 (gallery) and 258 (camera) both start a square crop that returns as
     * 259, and 259 adds the cropped file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Intent intent = new Intent("com.android.camera.action.CROP");
        getActivity();
        // Results other than RESULT_OK are ignored, so cancelling the camera, gallery or crop
        // leaves the grid unchanged.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 257:
                    // A gallery result without data or without a URI starts no crop.
                    if (data != null)
                    {
                        Uri mUri = data.getData();
                        if (mUri != null)
                        {
                            headImgPath = mUri.getPath();
                            intent.setDataAndType(mUri, "image/*");//mUri是已经选择的图片Uri
                            intent.putExtra("crop", true);
                            // Asks the crop activity for a 1:1 box and an 800 by 800 output,
                            // written to outcropFileUri as JPEG.
                            intent.putExtra("aspectX", 1);// 裁剪框比例
                            intent.putExtra("aspectY", 1);
                            intent.putExtra("outputX", 800);// 输出图片大小
                            intent.putExtra("outputY", 800);
                            // A new name from getRandomString(8) for each crop; this is the path
                            // request 259 checks.
                            headImgPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + DateUtils.getRandomString(8) + ".jpg";
                            File tmpfile = new File(headImgPath);
                            outcropFileUri = Uri.fromFile(tmpfile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, outcropFileUri);
                            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                            startActivityForResult(intent, 259);
                        }
                    }

                    break;
                // Crops the camera file at outputFileUri with the same square settings as the
                // gallery case.
                case 258:
                    intent.setDataAndType(outputFileUri, "image/*");// 拍照得到的图片Uri
                    intent.putExtra("crop", true);
                    intent.putExtra("aspectX", 1);// 裁剪框比例
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 800);// 输出图片大小
                    intent.putExtra("outputY", 800);
                    headImgPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + DateUtils.getRandomString(8) + ".jpg";
                    File file = new File(headImgPath);
                    outcropFileUri = Uri.fromFile(file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outcropFileUri);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    startActivityForResult(intent, 259);
                    break;
                case 259:
                    File lastFile = new File(headImgPath);
                    if (lastFile != null)
                    {
                        // The crop output is accepted only if the file now exists; otherwise the
                        // get-image-failed string is shown.
                        if (lastFile.exists())
                        {
                            if (isupload)
                            {
                                adapter.addphoto(headImgPath);
                            }
                        }
                        else
                        {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.get_image_failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.get_image_failed), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Adds a path, local or http URL, directly, bypassing the camera and crop flow and the
     * four-photo check.
     */
    public void addPhoto(String path)
    {
        adapter.addphoto(path);
    }

    /**
     * Holds the photo paths and renders them, plus a trailing add cell while fewer than four are
     * held.
     */
    public class ImageItemAdapter extends BaseAdapter
    {
        private Context mContext;
        private ArrayList<String> arrData;
        private LayoutInflater mInflater;

        public ArrayList<String> getArrData()
        {
            return arrData;
        }

        @Override
        public int getCount()
        {
            // One extra cell for the add button below four photos: 2 photos give 3 cells, 4 give
            // 4.
            return arrData.size() < 4 ? arrData.size() + 1 : arrData.size();
        }

        /**
         * Notifies through the fragment's adapter field, which holds this instance once
         * FindControls has run.
         */
        public void addphoto(String file)
        {
            arrData.add(file);
            adapter.notifyDataSetChanged();
        }

        /**
         * Appends every path in order with a single refresh; no four-photo limit is applied here.
         */
        public void addPhotos(ArrayList<String> ary)
        {
            for (int i = 0; i < ary.size(); i++)
            {
                arrData.add(ary.get(i));
            }
            adapter.notifyDataSetChanged();
        }

        public ArrayList<String> getData()
        {
            return arrData;
        }

        /**
         * Returns the position itself, not the stored path.
         */
        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        /**
         * Copies each array entry as a string; a parse failure stops the copy and keeps the
         * entries read so far.
         */
        public ImageItemAdapter(Context context, JSONArray arr)
        {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mContext = context;
            arrData = new ArrayList<String>();
            try
            {
                for (int i = 0; i < arr.length(); i++)
                {
                    arrData.add(arr.getString(i));
                }
            }
            catch (Exception e)
            {
            }
        }

        /**
         * Positions below arrData.size() show photos; position arrData.size() is the add cell.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            ViewHolder mHolder;
            if (convertView == null)
            {
                mHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.activity_personalcenter_changephoto_item, null);
                convertView.setTag(mHolder);
            }
            else
            {
                mHolder = (ViewHolder) convertView.getTag();
            }
            // Views are looked up again on every bind, whether the row was inflated or recycled.
            mHolder.imgView = (ImageView) convertView.findViewById(R.id.image);
            mHolder.imgDel = (ImageView) convertView.findViewById(R.id.image_del);
            try
            {
                if (position == arrData.size())
                {
                    Picasso.with(mContext).load(R.drawable.common_photo).into(mHolder.imgView);
                    mHolder.imgDel.setVisibility(View.GONE);
                }
                else
                {
                    mHolder.imgDel.setVisibility(View.VISIBLE);
                    String img = arrData.get(position).toString();
                    // Paths starting with http load as URLs; others load as local files scaled to
                    // 100 by 100. A path shorter than four characters makes substring throw, and
                    // the catch shows the sample_small drawable instead.
                    if (img.substring(0, 4).equals("http"))
                    {
                        Picasso.with(mContext).load(img).into(mHolder.imgView);
                    }
                    else
                    {
                        File file = new File(img);
                        Picasso.with(mContext).load(file).resize(100, 100).centerCrop().into(mHolder.imgView);
                    }
                }
            }
            catch (Exception e)
            {
                Picasso.with(mContext).load(R.drawable.sample_small).into(mHolder.imgView);
            }
            // Square cells take a quarter of the screen width left after 60dp: a 1080px screen at
            // density 3 gives (1080 - 180) / 4 = 225px.
            int width = (mContext.getResources().getDisplayMetrics().widthPixels - dp2px(60)) / 4;
            ViewGroup.LayoutParams lp = mHolder.imgView.getLayoutParams();
            lp.width = width;
            lp.height = width;
            mHolder.imgView.setLayoutParams(lp);
            mHolder.imgDel.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // With upload set, the host context is cast to CompanyCertifationActivity, so
                    // the grid must then live in that activity, and the photo path is passed to
                    // getPartUrl.
                    if (isupload)
                    {
                        String photo = arrData.get(position);
                        CompanyCertifationActivity activity = (CompanyCertifationActivity) mContext;
                        IURL.getInstance().getPartUrl(photo);
                    }
                    // Removes by the position captured at bind time, then redraws so later cells
                    // shift left and the add cell returns.
                    arrData.remove(position);
                    adapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Converts dp to pixels with the display density, truncating the fraction.
         */
        private int dp2px(int dp)
        {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
        }
    }

    /**
     * Caches per-row views; getView fills imgView and imgDel on each bind.
     */
    public class ViewHolder
    {
        ImageView imgView;
        Button btnDel;
        ImageView imgDel;
    }
}
