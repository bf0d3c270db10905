package com.system.util;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.text.DecimalFormat;

public class StorageUtils {

	/**
	 * True only for a read-write mount; a read-only mount reports a different state.
	 */
	public static boolean isExternalStorageMounted() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * <p>Formats raw byte sizes to a convenient, user-friendly string for display.</p>
	 * <p/>
	 * <p>The method will pick the appropriate units and pair the correct suffix.
	 * The units are evaluated in base 1024, not base 1000.</p>
	 * @return user-friendly string for {@code rawBytes}.
	 */
	public static String formatSize(long rawBytes) {
		String displaySize;

		// Zero and negative sizes both show "0" with no unit. Otherwise 1536 bytes gives order 1
		// and 1536 / 1024 = 1.5, shown as 1.5 KB.
		if (rawBytes <= 0) {
			displaySize = "0";
		} else {
			// Get the floor of the base-1024 logarithm.
			final int order = (int) (Math.log10(rawBytes) / Math.log10(1024));

			// Apply the division of the powered 1024 and attach the suffix.
			displaySize = new DecimalFormat("#,##0.#").format(rawBytes / Math.pow(1024, order))
					+ new String[] { " B", " KB", " MB", " GB", " TB" }[order];
		}

		return displaySize;
	}
	
	public static String getAvailableStorage() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());	
		// Both factors are cast to long before multiplying, so large volumes do not overflow int
		// arithmetic.
		return formatSize((long) stat.getAvailableBlocks() * (long) stat.getBlockSize());
	}

	public static String getTotalStorage() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long blockCount = stat.getBlockCount();
		Log.e("TAG", "" + blockCount);
		Log.e("TAG", "" + blockSize);
		return formatSize(blockCount * blockSize);
	
	}
	
}
