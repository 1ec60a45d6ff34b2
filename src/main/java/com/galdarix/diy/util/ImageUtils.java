/*
 * Static helpers for the image pipeline: choosing storage directories, launching camera, gallery
 * and crop activities, resolving picked URIs to file paths, and decoding, rotating, downscaling,
 * compressing and slicing bitmaps into files under tempDir. The static initializer sets the
 * directory fields from the external storage state, and initDirs can repoint them to the app's
 * external cache. Methods that build paths under tempDir or cameraDir call ensureDirs first, so
 * the directories exist before files are created. startCamera records the chosen output file in
 * captureUri for later use. scaleAndCompress and compressToMaxSize both read bounds first, decode
 * in RGB_565, then rotate by the EXIF orientation before writing a JPEG.
 */
package com.galdarix.diy.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageUtils {
	/**
	 * Request codes passed to startActivityForResult by startCamera, openGallery and startCrop
	 * respectively.
	 */
	public static final int REQUEST_IMAGE_CAPTURE = 168;
	public static final int REQUEST_PICK_IMAGE = 169;
	public static final int REQUEST_CROP_IMAGE = 170;

    /**
     * Root for cameraDir and tempDir; those two are computed from it only in the static
     * initializer and in initDirs, so reassigning this field alone does not move them.
     */
    public static File storageDir;
    public static File cameraDir;
    public static File tempDir;

    /**
     * Output URI of the most recent startCamera call; it is overwritten on every call that passes
     * the permission check, even when no camera activity is then found.
     */
    public static Uri captureUri;
    /**
     * Bitmaps at least this tall are stored by saveBitmapAsSlices as strips of this height.
     */
    private static final int MAX_SLICE_HEIGHT = 4000; //最大slice高度

	private static final int MAX_FILE_SIZE_BYTES = 1024*1024; //文件最大1M
	private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CAMERA_AND_STORAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

	static {
        // When external storage is not mounted the download cache directory is used instead, so
        // both derived directories still get a value.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageDir = Environment.getExternalStorageDirectory();
        } else {
            storageDir = Environment.getDownloadCacheDirectory();
        }
        cameraDir = new File(storageDir, "/DCIM/Camera/");
        tempDir = new File(storageDir, "appDiy/temp/");
	}

	/**
	 * Uses a fixed 480x800 target; see computeSampleSizeFor.
	 */
	public static int computeSampleSize(int originWidth, int originHeight) {
		return computeSampleSizeFor(originWidth, originHeight, 480, 800);
	}

	/**
	 * Returns the larger of the two rounded-up ratios so both dimensions fit inside the target.
	 * Example: 1920x1080 into 480x800 gives ceil(4.0)=4 and ceil(1.35)=2, so 4; an image smaller
	 * than the target gives 1.
	 */
	public static int computeSampleSizeFor(int originWidth, int originHeight, int targetWidth, int targetHeight) {
		int widthRatio = (int) Math.ceil(originWidth * 1.0 / targetWidth);
		int heightRatio = (int) Math.ceil(originHeight * 1.0 / targetHeight);

		return widthRatio > heightRatio ? widthRatio : heightRatio;
	}

	/**
	 * Decodes twice: the first pass only fills outWidth and outHeight, the second decodes pixels
	 * with the computed sample size. A non-positive maxWidth or maxHeight leaves the sample size
	 * at 1, i.e. full resolution. RGB_565 uses two bytes per pixel and has no alpha.
	 */
	public static Bitmap decodeSampledBitmap(String imagePath, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;//只返回大小

		BitmapFactory.decodeFile(imagePath, options);

        int sampleSize = 1;
        if(maxWidth > 0 && maxHeight > 0) {
            sampleSize = computeSampleSizeFor(options.outWidth, options.outHeight, maxWidth, maxHeight);
        }

        // Catches non-positive ratios, for example when the bounds pass could not read the file
        // and the reported sizes are not positive.
        if (sampleSize < 1) {
			sampleSize = 1;
		}

		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		return BitmapFactory.decodeFile(imagePath, options);
	}

	/**
	 * The file name has one-second resolution, so two calls within the same second return the same
	 * URI.
	 */
	public static Uri newImageUri() {
        ensureDirs();
        return Uri.fromFile(new File(cameraDir, currentTimestamp() + ".jpg"));
    }

    /**
     * File URIs and URIs without a scheme use their path directly; content URIs are queried for
     * the MediaStore DATA column of the first row. Returns null for a null URI, any other scheme,
     * a null or empty cursor, or a missing column.
     */
    public static String getPathFromUri(Context context, Uri imageUri) {
        String imagePath = null;
        if (imageUri != null) {
            String scheme = imageUri.getScheme();
            if (scheme == null) {
                imagePath = imageUri.getPath();
            } else if ("file".equals(scheme)) {
                imagePath = imageUri.getPath();
            } else if ("content".equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(imageUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (columnIndex > -1) {
                            imagePath = cursor.getString(columnIndex);
                        }
                    }

                    // Closed whether or not a row was found, since the close sits outside the
                    // moveToFirst check.
                    cursor.close();
                }
            }
        }

        return imagePath;
    }

	/**
	 * Downscales to fit 480x800 and always writes a new JPEG into tempDir, returning its path.
	 */
	public static String compressImage(final String imagePath) throws IOException {
        return scaleAndCompress(imagePath, 480, 800);
	}

    /**
     * Files no larger than maxSizeMb are returned unchanged by path. Larger ones are decoded at
     * full resolution, rotated by EXIF, and re-encoded starting at quality 90 and dropping by 5
     * (90, 85, 80, ...) until the JPEG fits, then written to a new temp file whose path is
     * returned.
     */
    public static String compressToMaxSize(String imagePath, int maxSizeMb) throws IOException {
        // Computed in int, so a maxSizeMb of 2048 or more overflows.
        int maxSizeBytes = maxSizeMb * 1024 * 1024;
        File file = new File(imagePath);
        if (!file.exists()) {
            throw new FileNotFoundException("Not found file: " + imagePath);
        }

        int quality = 90; // 压缩质量
        if (file.length() > maxSizeBytes) {
            ensureDirs();
            // createTempFile inserts a unique part between prefix and suffix, so names do not
            // clash even for calls within the same second.
            String targetImagePath = File.createTempFile(currentTimestamp(), ".jpg", tempDir).getPath();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//获取图片大小，不做任何处理
            BitmapFactory.decodeFile(imagePath, options);

            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

            int angle = readExifRotation(imagePath);
            if (angle != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(angle);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File targetImageFile = new File(targetImagePath);
            if (!targetImageFile.exists()) {
                targetImageFile.createNewFile();
            }
            // Encodes into memory first, so each attempt's size can be checked before anything
            // reaches the disk.
            ByteArrayOutputStream fos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            // Each pass discards the previous bytes and re-encodes the same bitmap at 5 lower
            // quality.
            while (fos.toByteArray().length > maxSizeBytes) {
                fos.reset();
                quality -= 5;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            }
            // Only the final encoding is written; the file stream is closed even if writing
            // throws.
            FileOutputStream out = new FileOutputStream(targetImageFile);
            try {
                fos.writeTo(out);
            } finally {
                out.close();
            }
            fos.flush();
            bitmap.recycle();
            fos.close();
            return targetImagePath;
        } else {
            return imagePath;
        }
    }

    /**
     * 把较大的bitmap切分成多个小的bitmap，并保存到tempDir中名为fileName的文件或者目录
     * @param bitmap 要切割的bitmap
     * @param fileName 文件或者目录的名称
     * @return slice文件.
     * @throws IOException
     */
    public static List<File> saveBitmapAsSlices(Bitmap bitmap, String fileName) throws IOException {
        // Acts as a cache keyed by fileName: an existing file is returned as the only element and
        // an existing directory returns its entries, in both cases without looking at the bitmap.
        ensureDirs();
        File fileOrDir = new File(tempDir, fileName);
        if  (fileOrDir.exists()) {
            if (fileOrDir.isFile()) {
                return Collections.singletonList(fileOrDir);
            } else {
                return Arrays.asList(fileOrDir.listFiles());
            }
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            //没有超过切图区域的直接保存为单个图片
            if (height < MAX_SLICE_HEIGHT) {
                saveBitmap(fileOrDir, bitmap);
                return Collections.singletonList(fileOrDir);
            } else {
                // Taller bitmaps become a directory of strips named 0.jpg, 1.jpg and so on. For a
                // height of 9000 the tops are 0, 4000 and 8000, and the last strip is 9000 % 4000
                // = 1000 tall.
                fileOrDir.mkdirs();
                for (int y = 0; y * MAX_SLICE_HEIGHT < height; y ++) {
                    int top = y * MAX_SLICE_HEIGHT;
                    // Only a strip that would run past the bottom takes the remainder; when the
                    // height is an exact multiple of the slice height every strip is full.
                    int targetHeight = top + MAX_SLICE_HEIGHT > height ? height % MAX_SLICE_HEIGHT : MAX_SLICE_HEIGHT;
                    Bitmap splitBitmap = Bitmap.createBitmap(bitmap, 0, top, width, targetHeight);
                    File slice = new File(fileOrDir, String.format(Locale.getDefault(), "%d.jpg", y));
                    saveBitmap(slice, splitBitmap);
                }

                // Returns what listFiles reports, whose order java.io.File does not specify.
                return Arrays.asList(fileOrDir.listFiles());
            }
        }
    }

	/**
	 * Launches the system crop action on srcUri, asking for a JPEG of maxImageWidth x
	 * maxImageHeight written to saveUri rather than returned as data; the result arrives under
	 * REQUEST_CROP_IMAGE. The aspect is 1:1 unless the manufacturer check matches. Unlike
	 * startCamera and openGallery, an ActivityNotFoundException is not caught here.
	 */
	public static void startCrop(Activity context, Uri srcUri, Uri saveUri, int maxImageWidth, int maxImageHeight) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(srcUri, "image/*");
		intent.putExtra("crop", "true");

        // HUAWEI设备使用单独的宽高比参数
        if (Build.MANUFACTURER.contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
		intent.putExtra("outputX", maxImageWidth);
		intent.putExtra("outputY", maxImageHeight);
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		context.startActivityForResult(intent, REQUEST_CROP_IMAGE);
	}

	/**
	 * Only the camera permission is checked; without it a toast is shown and nothing else happens.
	 * With isTemp the fixed tempDir/temp.jpg is reused and overwritten by each capture, otherwise
	 * a timestamped file in tempDir is used. captureUri is set before the intent is started.
	 */
	public static void startCamera(Activity activity, boolean isTemp) {
		if (!hasPermissions(activity, CAMERA_PERMISSIONS)) {
			Toast.makeText(activity, "请进入设置打开权限", Toast.LENGTH_SHORT).show();
			return;
		}
		
		try {
	        ensureDirs();
	        if (isTemp) {
				captureUri = Uri.fromFile(new File(tempDir, "temp.jpg"));
	        } else {
	        	captureUri = newTempImageUri();
	        }

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
			activity.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "没有找到照相机", Toast.LENGTH_SHORT).show();
		}
	}

    /**
     * 初始化相关的文件路径信息，使用应用的外部缓存目录
     * @param context Context
     */
    public static void initDirs(Context context) {
        // Does not create the directories; ensureDirs does that on first use. Paths from the
        // static initializer stay in effect until this is called.
        storageDir = context.getExternalCacheDir();
        cameraDir = new File(storageDir, "/DCIM/Camera/");
        tempDir = new File(storageDir, "appDiy/temp/");
    }

    /**
     * 递归删除目录中的子目录和带扩展名的文件
     * @param dir 要清理的目录
     */
    private static void clearDirectory(File dir) {
        // Subdirectories are emptied recursively and then deleted; files whose names contain no
        // dot are kept, and a subdirectory still holding one stays, since delete fails on a
        // non-empty directory.
        if (dir.exists() && dir.isDirectory()) {
            for (File child : dir.listFiles()) {
                if (child.isDirectory()) {
                    clearDirectory(child);
                    child.delete();
                } else {
                    if (child.getName().contains(".")) {
                        child.delete();
                    }
                }
            }
        }
    }

    /**
     * Writes JPEG at quality 100 whatever the file's extension, replacing existing content; it
     * does not call ensureDirs, so the parent directory must already exist.
     */
    public static void saveBitmap(File targetFile, Bitmap bitmap) throws IOException {
        FileOutputStream fos = new FileOutputStream(targetFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
    }

    /**
     * Replaces any existing content of targetFile; the parent directory must already exist.
     */
    public static void writeBytes(File targetFile, byte[] bytes) throws IOException {
        FileOutputStream fos = new FileOutputStream(targetFile);
        fos.write(bytes);
        fos.close();
    }

    /**
     * Creates the directories first, then writes to tempDir/fileName, replacing an existing file
     * of that name.
     */
    public static void saveBytes(String fileName, byte[] bytes) throws IOException {
        ensureDirs();
        writeBytes(new File(tempDir, fileName), bytes);
    }

    /**
     * Delegates to PermissionUtil.hasPermissions.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
	    return PermissionUtil.hasPermissions(context, permissions);
	}

    /**
     * Maps the EXIF orientation to 90, 180 or 270 degrees for postRotate. Returns 0 when the file
     * cannot be read, has no orientation tag, or has any other value, including the mirrored
     * orientations.
     */
    private static int readExifRotation(String filePath) {
        int angle = 0;

        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(filePath);
        } catch (IOException ioe) {
            DebugLog.logError("cannot read exif" + ioe);
        }

        if (exifInterface != null) {
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        angle = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        angle = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        angle = 270;
                        break;
                }
            }
        }

        return angle;
    }

    /**
     * The pattern yields 14 digits with one-second resolution, used as file-name prefixes.
     */
    @SuppressLint("SimpleDateFormat")
    public static String currentTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * 图片指定宽度和高度的缩放并压缩到JPEG格式
     * @param imagePath 图片所在的路径
     * @return 压缩后的图片路径.
     * @throws IOException
     */
    public static String scaleAndCompress(String imagePath, int outWidth, int outHeight) throws IOException {
        // Same bounds, decode, EXIF-rotate sequence as compressToMaxSize, but downsampled to fit
        // outWidth x outHeight and always written at quality 75 to a new temp file, even when the
        // source already fits.
        ensureDirs();
        String targetImagePath = File.createTempFile(currentTimestamp(), ".jpg", tempDir).getPath();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//获取图片大小，不做任何处理
        BitmapFactory.decodeFile(imagePath, options);

        // Keeps the sample size at least 1, so the image is reduced to fit the size arguments.
        int sampleSize = computeSampleSizeFor(options.outWidth, options.outHeight, outWidth, outHeight);
        if (sampleSize < 1) {
            sampleSize = 1;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

        int angle = readExifRotation(imagePath);
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File targetImageFile = new File(targetImagePath);
        if (!targetImageFile.exists()) {
            targetImageFile.createNewFile();
        }

        // The stream is closed in finally, even if compress throws.
        FileOutputStream out = new FileOutputStream(targetImageFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
        } finally {
            out.close();
        }
        // The bitmap is recycled once written; callers receive only the path.
        bitmap.recycle();
        return targetImagePath;
    }

    /**
     * The context is cast to Activity to start the pick under REQUEST_PICK_IMAGE, so passing a
     * non-Activity context throws ClassCastException; when no gallery app exists a toast is shown.
     */
    public static void openGallery(Context context){
		try {
			Intent intent = new Intent(Intent.ACTION_PICK);/*调用本地相册*/
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			((Activity) context).startActivityForResult(intent, REQUEST_PICK_IMAGE);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "没有找到相册", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Removes subdirectories and files with a dot in their name from tempDir, but keeps tempDir
	 * itself; see clearDirectory.
	 */
	public static void clearTempDir() {
		clearDirectory(tempDir);
	}

    /**
     * Timestamped file in tempDir, used by startCamera when isTemp is false.
     */
    private static Uri newTempImageUri() {
        ensureDirs();
        return Uri.fromFile(new File(tempDir, currentTimestamp() + ".jpg"));
    }

    /**
     * Creates tempDir when it is missing or not a directory, and cameraDir when missing. The
     * mkdirs results are not checked, so a failure shows up later as an IOException when a file is
     * created.
     */
    private static void ensureDirs() {
        if (!tempDir.exists()|| !tempDir.isDirectory()) {
            tempDir.mkdirs();
        }
        if (!cameraDir.exists()) {
            cameraDir.mkdirs();
        }
    }
}
