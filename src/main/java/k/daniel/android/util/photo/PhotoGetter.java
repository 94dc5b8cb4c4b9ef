/*
 * Lets an Activity obtain a square, cropped picture. startGetPhoto shows a dialog offering album,
 * camera or cancel. onClick then starts the gallery picker, or the camera writing to a timestamped
 * file in the image cache directory. The host Activity must forward its onActivityResult here.
 * Camera and album results are then sent to the system crop activity. The cropped bitmap that
 * comes back is passed through PhotoUtil.rotaingImageView when a camera shot's degree is non-zero,
 * saved via PhotoUtil.saveBitmap, and handed with its path to the OnCropCompleteListener. The
 * fields filePath, degree and isFromCamera carry state across these separate activity results.
 */
package k.daniel.android.util.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.core.enviroment.FileEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoGetter implements View.OnClickListener {

	public static final int REQUESTCODE_TAKE_CAMERA = 0x0000001;
	public static final int REQUESTCODE_TAKE_LOCAL = 0x0000002;
	public static final int REQUESTCODE_TAKE_LOCATION = 0x0000003;
	/**
	 * Resolved once, when the class is initialised, from the application context; both camera
	 * captures and saved crops go here.
	 */
	protected static final String DIR_STRING = FileEnvironment.getImageCacheDir(AppContext.getContext()).getAbsolutePath();
	/**
	 * These share values with the TAKE codes by number: camera 1, album 2, crop 3. So a request
	 * started under one name is handled under the other in onActivityResult.
	 */
	public static final int REQUESTCODE_UPLOADAVATAR_CAMERA = 1;
	public static final int REQUESTCODE_UPLOADAVATAR_LOCATION = 2;
	public static final int REQUESTCODE_UPLOADAVATAR_CROP = 3;

	/**
	 * Set in onClick before the camera starts, read when its result arrives, and emptied after a
	 * crop result.
	 */
	String filePath;
	/**
	 * Orientation read from the captured file; it is applied only to camera crops.
	 */
	private int degree;
	/**
	 * Decides whether the crop request also names its source as output, and whether rotation
	 * applies.
	 */
	boolean isFromCamera;
	OnCropCompleteListener onCropCompleteListener;
	AlertDialog dialog;
	Activity context;
	
	public PhotoGetter(Activity context){
		this.context=context;
	}

	/**
	 * Each call inflates and shows a new dialog and replaces the stored reference that dismiss
	 * uses.
	 */
	public void startGetPhoto() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View v = View.inflate(context, R.layout.photo_dialog, null);
		v.findViewById(R.id.tv_from_album).setOnClickListener(this);
		v.findViewById(R.id.tv_take_photo).setOnClickListener(this);
		v.findViewById(R.id.tv_cancel).setOnClickListener(this);
		builder.setView(v);
		dialog = builder.create();
		dialog.show();
	}


	private void dismiss(){
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
		}
	}


	@Override
	public void onClick(View v) {
		// Closes the dialog for any choice; the later dismiss in the cancel case then finds it not
		// showing and does nothing.
		dismiss();
		switch (v.getId()) {
		case R.id.tv_from_album:
			// 从相册
			Intent intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			context.startActivityForResult(intent,
					REQUESTCODE_TAKE_LOCAL);
			
			break;
		case R.id.tv_take_photo:
			// The directory is created if missing so the camera can write into it. The file name
			// has one-second resolution, so two shots in the same second get the same name.
			File dir1 = new File(DIR_STRING);
			if(!dir1.exists()) dir1.mkdirs();
			File file = new File(dir1,new SimpleDateFormat("yyMMddHHmmss").format(new Date()));
			filePath = file.getAbsolutePath();
			isFromCamera = true;
			takePhotoFromCamera(file);

			break;
		case R.id.tv_cancel:
			dismiss();
			break;
		}
	}
	/**
	 * 从相机获取图片
	 */
	private void takePhotoFromCamera(File file) {// 拍摄的大图存放的地方
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		context.startActivityForResult(intent, REQUESTCODE_TAKE_CAMERA);
	}

	/**
	 * Request codes other than 1, 2 and 3 fall to the default and are ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUESTCODE_UPLOADAVATAR_CAMERA:// 当选择拍照时调用
			if (resultCode == Activity.RESULT_OK) {
				
				// Returns without cropping when external storage is not mounted.
				if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))return;
				
				isFromCamera = true;
				File file = new File(filePath);
				// Camera shots are cropped to 100x100; album picks are cropped to 200x200.
				degree = PhotoUtil.readPictureDegree(file.getAbsolutePath());
				cropImage(Uri.fromFile(file), 100, 100,
						REQUESTCODE_UPLOADAVATAR_CROP,true);
			}
			break;
		case REQUESTCODE_UPLOADAVATAR_LOCATION:// 当选择从本地获取图片时
			// A cancelled pick with null data returns before the result code is checked.
			if (data == null)
				return;
			if (resultCode == Activity.RESULT_OK) {
				isFromCamera = false;
				cropImage(data.getData(), 200, 200,REQUESTCODE_UPLOADAVATAR_CROP,true);
			}

			break;
		case REQUESTCODE_TAKE_LOCATION:// 裁剪完成时
			// Returning here skips clearing filePath.
			if (data == null) {
				Toast.makeText(context, "取消选择", 0).show();
				return;
			}

			// The cropped bitmap arrives under "data" because cropImage sets return-data.
			Bundle extras = data.getExtras();
			if (extras != null) {
				// 取得bitmap数据
				Bitmap bitmap = extras.getParcelable("data");
				Log.i("life", "avatar - bitmap = " + bitmap);
				if (bitmap != null) {
					if (isFromCamera && degree != 0) {
						bitmap = PhotoUtil.rotaingImageView(degree, bitmap);// 把图片旋转为正的方向
					}
					// 保存
					String dateFormat = new SimpleDateFormat("yyMMddHHmmss").format(new Date())+".png";
					String bitmapUrl = DIR_STRING + File.separator + dateFormat;
					PhotoUtil.saveBitmap(DIR_STRING, dateFormat, bitmap, true);
					if (onCropCompleteListener != null)
						onCropCompleteListener.onCropComple(bitmap,bitmapUrl);
				}
			}

			filePath = "";
			
			break;
		default:
			break;
		}

	}

	public OnCropCompleteListener getOnCropCompleteListener() {
		return onCropCompleteListener;
	}

	public void setOnCropCompleteListener(
			OnCropCompleteListener onCropCompleteListener) {
		this.onCropCompleteListener = onCropCompleteListener;
	}

	public interface OnCropCompleteListener {
		void onCropComple(Bitmap bitmap,String bitmapPath);
	}

	/**
	 * Requests a 1:1 crop at the given size with scaling to fill. The result bitmap is returned in
	 * the extras, and the request code tells onActivityResult which step finished.
	 */
	private void cropImage(Uri uri, int outputX, int outputY, int requestCode,boolean isCrop) {
		Intent intent = null;
		if(isCrop){
			intent = new Intent("com.android.camera.action.CROP");
		}else{
			intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		}
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		// 是否要放大或缩小来填充
		intent.putExtra("scale", true);
		
		// For camera shots the source file uri is also passed as the crop output.
		if (isFromCamera)
			intent.putExtra("output",uri);
		intent.putExtra("return-data",true);
		 intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		 intent.putExtra("noFaceDetection", true); // no face detection
		 context.startActivityForResult(intent, requestCode);
	}
}
