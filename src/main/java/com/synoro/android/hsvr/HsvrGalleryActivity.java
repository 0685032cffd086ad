/*
 * Lists the app's video folder in the order given by FileNameComparator and shows it through
 * GalleryAdapter. videoPaths and selected are parallel lists indexed by grid position, and each
 * thumbnail view carries that position as a string tag. A click plays the video, or toggles its
 * mark while selection mode is on. The options menu and each thumbnail's context menu share one
 * handler, which asks for confirmation before delete, export or the Pro item.
 */
package com.synoro.android.hsvr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.LruCache;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.synoro.android.sclockfree.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the recorded videos as thumbnails; plays, selects, deletes and exports them
 */

public class HsvrGalleryActivity extends Activity {

	ArrayList<String> videoPaths = new ArrayList<>();
	ArrayList<Boolean> selected = new ArrayList<>();
	GalleryAdapter adapter;
	boolean selectionMode;
	/**
	 * Holds at most 100 bitmaps, since LruCache counts each entry as 1 unless sizeOf is
	 * overridden.
	 */
	LruCache<String, Bitmap> thumbnailCache = new LruCache<>(100);
	/** Where the open context menu was asked for */
	int pressedPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.loadSettings(this);
		// selected starts all false, so sorting only videoPaths afterwards keeps the two lists
		// aligned.
		for (File file : HsvrUtils.getVideoDir(this).listFiles()) {
			videoPaths.add(file.getPath());
			selected.add(false);
		}
		Collections.sort(videoPaths, new FileNameComparator(this));
		setContentView(R.layout.hsvr_gallery);
		adapter = new GalleryAdapter(this);
		((GridView) findViewById(R.id.galleryGrid)).setAdapter(adapter);
	}

	/**
	 * A cached bitmap is shown at once. Otherwise any task still loading into this recycled view
	 * is cancelled, and a placeholder drawable carrying the new task is set before it starts, so a
	 * later call can find and cancel it.
	 */
	void loadThumbnail(String path, ImageView imageView) {
		Bitmap bm = thumbnailCache.get(path);
		if (bm != null) {
			imageView.setImageBitmap(bm);
			return;
		}
		Drawable old = imageView.getDrawable();
		if (old instanceof ThumbnailDrawable && ((ThumbnailDrawable) old).getTask() != null) {
			// Never interrupted: the task may be in the middle of decrypting a file.
			((ThumbnailDrawable) old).getTask().cancel(false);
		}
		ThumbnailTask task = new ThumbnailTask(this, imageView);
		imageView.setImageDrawable(new ThumbnailDrawable(getResources(), null, task));
		task.execute(path);
	}

	void addBitmapToCache(String path, Bitmap bm) {
		thumbnailCache.put(path, bm);
	}

	/**
	 * Tags are parsed as ints, so each thumbnail view must carry its position as a decimal string.
	 */
	void onThumbnailClick(View v) {
		int pos = Integer.parseInt((String) v.getTag());
		if (selectionMode) {
			selected.set(pos, !selected.get(pos));
			adapter.notifyDataSetChanged();
		} else {
			startActivity(new Intent(this, HsvrPlayerActivity.class).putExtra("path", videoPaths.get(pos)));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.hsvr_gallery, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return onMenuItem(item.getItemId());
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		getMenuInflater().inflate(R.menu.hsvr_gallery, menu);
		pressedPosition = Integer.parseInt((String) v.getTag());
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Outside selection mode a context action applies to the pressed thumbnail alone, so
		// earlier marks are cleared first.
		if (!selectionMode) {
			Collections.fill(selected, false);
			selected.set(pressedPosition, true);
		}
		return onMenuItem(item.getItemId());
	}

	private boolean onMenuItem(int id) {
		if (id == R.id.galleryMenuSelect) {
			selectionMode = !selectionMode;
			if (!selectionMode) Collections.fill(selected, false);
			adapter.notifyDataSetChanged();
		} else if (id == R.id.galleryMenuDelete) {
			ask(R.string.galleryAskDelete, new DeleteConfirmListener(this));
		} else if (id == R.id.galleryMenuExport) {
			ask(R.string.galleryAskExport, new ExportConfirmListener(this));
		} else if (id == R.id.galleryMenuPro) {
			ask(R.string.galleryAskPro, new MarketLinkListener(this));
		} else return false;
		return true;
	}

	/**
	 * Both buttons go to one listener, which tells them apart by the which argument it receives.
	 */
	private void ask(int message, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, listener)
				.setNegativeButton(android.R.string.cancel, listener).show();
	}

}
