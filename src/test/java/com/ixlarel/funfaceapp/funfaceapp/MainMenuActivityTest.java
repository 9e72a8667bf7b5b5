/*
 * Builds the main menu under Robolectric and clicks its open_editor button. From the intents the
 * shadow records, it checks that the next activity started is ImageEditorActivity.
 */
package com.ixlarel.funfaceapp.funfaceapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.beldev.funface.FaceCahnger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	@Test
	public void theButtonOpensTheEditor() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		menu.findViewById(R.id.open_editor).performClick();

		assertEquals(ImageEditorActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
