/*
 * Clears the app's external cache and measures and formats folder sizes. clearCache runs only
 * while external storage is mounted and recursively deletes the cache directory together with the
 * directory itself. getFormattedFolderSize sums file lengths through every subfolder, then passes
 * the total to formatSize, which steps up by factors of 1024 to pick a unit.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {
	/**
	 * 清除app缓存
	 */
	public static void clearCache(Context context) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File externalcachedir = context.getExternalCacheDir();
			// 删除文件
			deleteRecursive(externalcachedir);
		}
	}

	/**
	 * Deletes depth-first, because File.delete fails on a non-empty directory. The first child
	 * that cannot be deleted stops the walk and makes the result false.
	 */
	private static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();
			for (String aChildren : children)
				if (!deleteRecursive(new File(fileOrDirectory, aChildren))) {
					return false;
				}
		}
		return fileOrDirectory.delete();
	}

	/**
	 * 取得文件夹大小
	 */
	public static long getFolderSize(File f) throws Exception {
		long size = 0;
		// Any exception, such as listFiles returning null for an unreadable directory, is printed,
		// and the total summed so far is returned.
		try {
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getFolderSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		return size;
	}

	/**
	 * Sizes are shown with two decimals, rounded half-up. For example, 1536 gives "1.50KB", while
	 * anything under 1024 is printed raw, so 500 gives "500.0Byte".
	 */
	public static String formatSize(double size) {
		double kiloByte = size / 1024.0;
		if (kiloByte < 1) {
			return size + "Byte";
		}
		double megaByte = kiloByte / 1024.0;
		if (megaByte < 1) {
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "KB";
		}
		double gigaByte = megaByte / 1024.0;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "MB";
		}
		double teraBytes = gigaByte / 1024.0;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
				+ "TB";
	}

	/**
	 * 转换文件大小
	 */
	public static String getFormattedFolderSize(File dir) throws Exception {
		return formatSize(getFolderSize(dir));
	}
}
