/*
 * Stores strings and serializable objects as files, with one store object per directory path. get
 * hands out shared instances from INSTANCES, so every caller using the same cache name shares one
 * object and its lock. Both kinds of value pass through write, which prepends the expiry header.
 * They come back through read, which checks and strips the header before getAsString or
 * getAsObject decodes the bytes.
 */
package k.daniel.android.util.cache;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * A disk cache keyed by string. Each store is a folder under the app's cache dir, and each entry
 * one file named by the MD5 of its key. A file begins with a header line holding the expiry time in
 * milliseconds (0 = never), followed by the value: UTF-8 text, or a serialized object. An entry
 * read after its expiry is deleted and read as null.
 */
public class ACache {

	private static final String DEFAULT_NAME = "ACache";
	private static final Charset UTF8 = Charset.forName("UTF-8");
	/**
	 * Keyed by absolute directory path; get locks the map so that two racing first calls still
	 * produce only one instance.
	 */
	private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();

	private final File cacheDir;

	public static ACache get(Context context) {
		return get(context, DEFAULT_NAME);
	}

	public static ACache get(Context context, String cacheName) {
		File dir = new File(context.getCacheDir(), cacheName);
		synchronized (INSTANCES) {
			ACache cache = INSTANCES.get(dir.getAbsolutePath());
			if (cache == null) {
				cache = new ACache(dir);
				INSTANCES.put(dir.getAbsolutePath(), cache);
			}
			return cache;
		}
	}

	protected ACache(File cacheDir) {
		this.cacheDir = cacheDir;
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	public void put(String key, String value) {
		put(key, value, 0);
	}

	/**
	 * @param saveTime seconds the entry stays readable; 0 or less keeps it until removed
	 */
	public void put(String key, String value, int saveTime) {
		// A null value removes the entry instead of writing an empty one.
		if (value == null) {
			remove(key);
			return;
		}
		write(key, value.getBytes(UTF8), saveTime);
	}

	public void put(String key, Serializable value) {
		put(key, value, 0);
	}

	public void put(String key, Serializable value, int saveTime) {
		if (value == null) {
			remove(key);
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		write(key, bytes.toByteArray(), saveTime);
	}

	public String getAsString(String key) {
		byte[] data = read(key);
		return data == null ? null : new String(data, UTF8);
	}

	public Object getAsObject(String key) {
		byte[] data = read(key);
		if (data == null) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any failure, such as a class no longer present or corrupt bytes, reads as null.
			return null;
		}
	}

	public synchronized boolean remove(String key) {
		return fileOf(key).delete();
	}

	/**
	 * Deletes only the files directly inside the directory; the directory itself stays.
	 */
	public synchronized void clear() {
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	private synchronized void write(String key, byte[] value, int saveTime) {
		// Seconds become milliseconds in long arithmetic. For example, 60 stored at time T gives a
		// header of T+60000, and 1000L keeps a large saveTime such as 3,000,000 from overflowing
		// int.
		long expiry = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
		// The directory is created again here in case it was removed after construction.
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		FileOutputStream out = null;
		try {
			// FileOutputStream truncates any older file for the same key, so a put fully replaces
			// the entry.
			out = new FileOutputStream(fileOf(key));
			out.write((expiry + "\n").getBytes(UTF8));
			out.write(value);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(out);
		}
	}

	/**
	 * The stored value without its header, or null when missing, unreadable or expired.
	 */
	private synchronized byte[] read(String key) {
		File file = fileOf(key);
		if (!file.exists()) {
			return null;
		}
		FileInputStream in = null;
		byte[] all;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			all = bytes.toByteArray();
		} catch (IOException e) {
			return null;
		} finally {
			closeQuietly(in);
		}
		int nl = -1;
		// The header holds only digits, so the first newline always ends it, even when the
		// serialized value contains newline bytes later.
		for (int i = 0; i < all.length; i++) {
			if (all[i] == '\n') {
				nl = i;
				break;
			}
		}
		// A file with no newline or with a bad header reads as null but is left on disk.
		if (nl < 0) {
			return null;
		}
		long expiry;
		try {
			expiry = Long.parseLong(new String(all, 0, nl, UTF8));
		} catch (NumberFormatException e) {
			return null;
		}
		// Expiry is checked only on read, so entries that are never read again stay on disk until
		// remove or clear.
		if (expiry > 0 && System.currentTimeMillis() > expiry) {
			file.delete();
			return null;
		}
		byte[] value = new byte[all.length - nl - 1];
		System.arraycopy(all, nl + 1, value, 0, value.length);
		return value;
	}

	private File fileOf(String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			StringBuilder sb = new StringBuilder();
			// The MD5 digest gives a fixed 32-character lowercase hex file name for any key,
			// whatever characters the key holds.
			for (byte b : md.digest(key.getBytes(UTF8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return new File(cacheDir, sb.toString());
		} catch (Exception e) {
			// Reached only if MD5 is unavailable; keys with equal hashCode then share one file.
			return new File(cacheDir, String.valueOf(key.hashCode()));
		}
	}

	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
}
