package com.synoro.android.hsvr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.synoro.android.sclockfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the launcher activity of the manifest, as the README's start command does */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsMainScreenAndOpensGalleryAndSettings() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
		String screen = "";
		for (int id : new int[] { R.id.mainButtonRecord, R.id.mainButtonGallery, R.id.mainButtonSettings }) {
			screen += "[" + ((Button) main.findViewById(id)).getText() + "] ";
		}
		System.out.println(main.getTitle() + ": " + screen);
		assertEquals("[Record] [Gallery] [Settings] ", screen);
		main.findViewById(R.id.mainButtonGallery).performClick();
		assertEquals(HsvrGalleryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.mainButtonSettings).performClick();
		assertEquals(HsvrPrefActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

}
