/*
 * Maps download URLs to cache files and directories, choosing external storage when it is mounted
 * and has more free bytes than requested, and the internal data partition otherwise. It also
 * measures, trims and wipes those caches. Instance methods wrap the static lookups with the
 * application context and turn their checked exceptions into null. File names come from Utils.md5
 * of the URL, with TEMP_CACHE_SUFFIX added for temporary files, which cleanExternalCache deletes
 * first. Existing external files get a fresh modification time when looked up, and this feeds the
 * oldest-first trim.
 */
package com.sybelio.download;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.sybelio.logger.YrLogger;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.FileUtils;
import com.sybelio.utils.SpaceNotEnoughException;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public class CacheManager {
	private final Context mContext;
	private static  YrLogger sLogger = new YrLogger("CacheFSManager");
	/**
	 * Trim threshold for the external cache: 300 MiB is 314,572,800 bytes, which fits in an int
	 * before it widens to long.
	 */
	private static final long MAX_CACHE_SIZE = 300 * 1024 * 1024;
	private  static CacheManager instance = null;
	/**
	 * Marks temporary cache files, and also serves as the lock object in getInstance.
	 */
	private static final String TEMP_CACHE_SUFFIX = ".17zuoye";
	
	/**
	 * The lock makes concurrent first calls share one instance, which is always built with the
	 * application context from ContextProvider.
	 */
	public static CacheManager getInstance(){
		
		synchronized (TEMP_CACHE_SUFFIX) {
			if (instance == null) {
				instance = new CacheManager(ContextProvider.getApplicationContext());
			}
		}
		return instance;
	}

	private CacheManager(Context context) {
		mContext = context;
	}
	
	
	
	public File getCacheFile(String url) {
		return CacheManager.getCacheFile(mContext, url,false);
	}
	
	public File getCacheFile(String url,boolean isTemp) {
		return CacheManager.getCacheFile(mContext, url,isTemp);
	}
	
	/**
	 * Returns null instead of throwing when the interim directory cannot be resolved or created.
	 */
	public File getTmpDirectory(){
		try {
			return CacheManager.getTmpCacheDirectory(mContext);
		} catch (SpaceNotEnoughException e) {
			e.printStackTrace();
		} catch (SdCardNotFoundException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Asks for zero bytes, so mounted external storage with any free space wins over internal
	 * storage.
	 */
	public File getCacheDirectory(){
		try {
			return CacheManager.getCacheDirectory(mContext,0);
		} catch (SpaceNotEnoughException e) {
			e.printStackTrace();
		} catch (SdCardNotFoundException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Deletes only the non-temporary path for this URL, and returns false when forceDelete throws.
	 */
	public boolean cleanCacheFile(String url) {
		File cacheFile = CacheManager.getCacheFile(mContext, url,false);
		try {
			FileUtils.forceDelete(cacheFile);
		} catch (IOException e) {
			sLogger.e("Could not clean cache file", e);
			return false;
		}

		return true;
	}

	/**
	 * Returns at once and does the work on a new thread. The lock on this instance keeps two trims
	 * from interleaving, and nothing happens while the directory holds at most MAX_CACHE_SIZE
	 * bytes.
	 */
	public void cleanExternalCache() {
		Thread thread = new Thread() {
			public void run() {
				synchronized (CacheManager.this) {
					try {
						File directory = FileUtils.getExternalCacheDir(mContext);
						if (directory != null) {
							long directorySize = FileUtils.sizeOf(directory);
							if (directorySize <= MAX_CACHE_SIZE) {
								return;
							}

							File[] tmpFiles = directory.listFiles();
							if (tmpFiles != null) {
								for (File file : tmpFiles) {
									if (file.getAbsolutePath().endsWith(
											TEMP_CACHE_SUFFIX)) {
										try {
											FileUtils.forceDelete(file);
										} catch (IOException e) {
											sLogger.e(
													"Could not delete file", e);
										}
									}
								}
							}

							// Lists again so that the temporary files just deleted are neither
							// counted nor deleted twice.
							File[] files = directory.listFiles();
							if (files != null) {
								// oldest files first
								Arrays.sort(files, new Comparator<File>() {
									@Override
									public int compare(File lhs, File rhs) {
										long lhsModified = lhs.lastModified();
										long rhsModified = rhs.lastModified();
										return lhsModified < rhsModified ? -1
												: (lhsModified > rhsModified ? 1 : 0);
									}
								});
								// Measured again after the temporary files are gone. Example: 320
								// MiB left is 20 MiB over; deleting a 15 MiB file and then an 8
								// MiB file brings it to -3 MiB, and the loop stops.
								long sizeOverMax = FileUtils.sizeOf(directory)
										- MAX_CACHE_SIZE;
								for (int i = 0; i < files.length && sizeOverMax > 0; i++) {
									try {
										// The length is read before deleting, because a missing
										// file reports 0. A failed delete does not reduce the
										// excess, so the loop moves on to the next file.
										long fileSize = files[i].length();
										FileUtils.forceDelete(files[i]);
										sizeOverMax -= fileSize;
									} catch (IOException e) {
										sLogger.e("Could not clean cache", e);
									}
								}
							}
						}
					} catch (Exception ex) {
						sLogger.e("Could not clean external cache", ex);
					}
				}
			}
		};

		thread.start();
	}
	
	/**
	 * Deletes the external cache directory and then the interim directory. Any caught failure
	 * returns false, and a null external directory counts as success.
	 */
	public Boolean doClearExternalCache(){
		try {
			File directory = FileUtils.getExternalCacheDir(mContext);
			if (directory != null) {
				FileUtils.forceDelete(directory);
				// getTmpDirectory may create the interim directory just before it is deleted here.
				directory = getTmpDirectory();
				FileUtils.forceDelete(directory);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			sLogger.e("failed to clear external cache", e);
			return false;
		} catch (SdCardNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}

	public Boolean doClearInternalCache(){
		File directory = FileUtils.getInternalCacheDir(mContext);
		if (directory != null) {
			try {
				FileUtils.forceDelete(directory);
			} catch (IOException e) {
				e.printStackTrace();
				sLogger.e("failed to clear external cache", e);
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns 0 when there is no internal cache directory and -1 when measuring fails, so -1 never
	 * stands for a size.
	 */
	public long getInternalCacheSize(){
		File directory = FileUtils.getInternalCacheDir(mContext);
		if(directory == null){
			return 0;
		}
		
		try{
			return FileUtils.sizeOf(directory);
		}catch(Exception e){
			e.printStackTrace();
			sLogger.e("failed to Calculate internal cache", e);
			return -1;
		}
	}
	
	/**
	 * Follows the same 0 and -1 convention; the directory lookup sits inside the try, so a failure
	 * there also yields -1.
	 */
	public long getExternalCacheSize(){
		try{
			File directory = FileUtils.getExternalCacheDir(mContext);
			if(directory == null){
				return 0;
			}
			
			return FileUtils.sizeOf(directory);
		}catch(Exception e){
			e.printStackTrace();
			sLogger.e("failed to Calculate external cache", e);
			return -1;
		}
	}
	
	
	public static File getCacheFile(Context context, String url,boolean isTemp) {
		try {
			return CacheManager.getCacheFile(context, url, 0,isTemp);
		} catch (SpaceNotEnoughException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	
	

	/**
	 * Tries external storage first if needLength is strictly below its free bytes. Otherwise it
	 * uses internal storage if that has at least needLength free, and throws
	 * SpaceNotEnoughException if not. Example: needLength 0 with 0 free external bytes fails 0 <
	 * 0, and internal is chosen because 0 > 0 is false.
	 */
	public static File getCacheFile(Context context, String url,
			long needLength,boolean isTemp) throws SpaceNotEnoughException,
			FileNotFoundException {
		if (url == null) {
			return null;
		}
		String fileName = Utils.md5(url) + (isTemp ? TEMP_CACHE_SUFFIX : "");
		File file = null;
		long mobRemainSize = 0;
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File path = Environment.getExternalStorageDirectory();
				String address = path.getPath();
				if (address != null) {
					StatFs statfs = new StatFs(address);
					// The cast makes blocks times block size multiply in long, so the product does
					// not overflow int.
					mobRemainSize = (long) statfs.getAvailableBlocks()
							* statfs.getBlockSize();
					if (needLength < mobRemainSize) {// 判定剩余空间大小
						file = FileUtils.getExternalCacheFile(context, fileName);
						if (file != null && file.exists()) {
							// The fresh timestamp moves this file later in the oldest-first trim
							// order.
							file.setLastModified(System.currentTimeMillis());
						}
					}
				}

			}
		} catch (Exception e) {
			// Every failure on the external path is swallowed so that the internal fallback still
			// runs.
			e.printStackTrace();
		}
		
		if (file == null) {
			try {
				String address= Environment.getDataDirectory().getPath();
				if(address != null){
					StatFs statfs = new StatFs(address);
					mobRemainSize = (long) statfs.getAvailableBlocks()* statfs.getBlockSize();
					if (needLength > mobRemainSize) {
						throw new SpaceNotEnoughException();
					}
					file = FileUtils.getInternalCacheFile(context, fileName);
				}
			} catch (IllegalArgumentException e) {
				// An IllegalArgumentException from the internal lookup is reported as
				// FileNotFoundException.
				throw new FileNotFoundException(e.toString());
			} catch (Exception e) {
				// SpaceNotEnoughException reaches the caller; any other failure leaves file null.
				if (e instanceof SpaceNotEnoughException) {
					throw (SpaceNotEnoughException) e;
				} else {
					e.printStackTrace();
				}
			}
		}
		return file;
	}

	/**
	 * Makes the same storage choice as getCacheFile, for the directory itself. Its
	 * SpaceNotEnoughException is caught by the surrounding catch, so a lack of internal space
	 * returns null.
	 */
	public static File getCacheDirectory(Context context,long needLength)
			throws SpaceNotEnoughException, SdCardNotFoundException,FileNotFoundException {
		File file = null;
		long mobRemainSize = 0;

		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				{
					File path = Environment.getExternalStorageDirectory();
					StatFs statfs = new StatFs(path.getPath());
					mobRemainSize = (long) statfs.getAvailableBlocks()
							* statfs.getBlockSize();
					if (needLength < mobRemainSize) {// 判定剩余空间大小 大于需要空间
						// 才分配外部存储 否则分配手机空间
						file = FileUtils.getExternalCacheDir(context);
						if (file != null && file.exists()) {
							file.setLastModified(System.currentTimeMillis());
						}
					}
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		if (file == null) {
			try {
				// 尝试写入手机
				StatFs statfs = new StatFs(Environment.getDataDirectory()
						.getPath());
				mobRemainSize = (long) statfs.getAvailableBlocks()
						* statfs.getBlockSize();

				if (needLength > mobRemainSize) {
					throw new SpaceNotEnoughException();
				} else {
					file = FileUtils.getInternalCacheDir(context);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return file;
	}
	
	/**
	 * Resolves an interim directory one level above the cache directory and creates it when
	 * absent; a failed mkdirs throws FileNotFoundException.
	 */
	public static File getTmpCacheDirectory(Context context) throws SpaceNotEnoughException,SdCardNotFoundException, FileNotFoundException{
		
		File file = getCacheDirectory(context,0);
		String tmpPath = file.getAbsolutePath() + "/../interim/";
		File tmpFile = new File(tmpPath);
		if(!tmpFile.exists()){
			boolean success = tmpFile.mkdirs();
			if(!success){
				throw new FileNotFoundException("file create fail");
			}
		}
		return tmpFile;
	}
	
	/**
	 * Deletes the interim directory on a new thread, and every failure is only printed.
	 */
	public static void delTmpCacheDirectory(final Context context){
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					FileUtils.deleteDirectory(getTmpCacheDirectory(context));
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
		});
		thread.start();
	}
	
	
	/**
	 * Uses internal storage only, skipping the external check. It returns null for a null url.
	 */
	public static File  getPhoneCacheFile(Context context, String url,long needLength,boolean isTemp) throws SpaceNotEnoughException{
		if (url == null) {
			return null;
		}
		String fileName = Utils.md5(url) + (isTemp ? TEMP_CACHE_SUFFIX : "");
		StatFs statfs = new StatFs(Environment.getDataDirectory().getPath());
		long mobRemainSize = (long) statfs.getAvailableBlocks()* statfs.getBlockSize();
		if (needLength > mobRemainSize) {
			throw new SpaceNotEnoughException();
		}else{
			return FileUtils.getInternalCacheFile(context, fileName);
		}
	}
	
	public File getPhoneCacheFile(String url) {
		try {
			return getPhoneCacheFile(mContext, url,0,false);
		} catch (SpaceNotEnoughException e) {
			e.printStackTrace();
		}
		return null;
	}
}
