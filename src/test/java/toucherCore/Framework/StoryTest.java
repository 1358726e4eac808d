/*
 * Plays the story through Robolectric by pressing buttons by label and checking the screen text,
 * including a death path, scoring and a restart.
 */
package toucherCore.Framework;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import android.view.View;
import android.widget.TextView;

import renteLio.Story;

@RunWith(RobolectricTestRunner.class)
public class StoryTest
{
	/**
	 * setup runs onCreate, so the first event is already shown.
	 */
	TouchBase story = Robolectric.buildActivity(Story.class).setup().get();

	// Presses label, prints and returns the screen; "+" is an image
	String Press(String label)
	{
		ArrayList<View> views = new ArrayList<>();
		story.layout.findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
		// Only the first matching view is pressed, so a label must not also appear earlier on the
		// screen.
		views.get(0).performClick();
		String text = "";
		for(int i = 0; i < story.layout.getChildCount(); i++)
		{
			// Buttons are TextViews, so their labels are printed too. Only an image shows as "+".
			text += story.layout.getChildAt(i) instanceof TextView view ? view.getText() + "\n" : "+";
		}
		System.out.println(text);
		return text;
	}

	@Test
	public void Start()
	{
		assertTrue(Press("The dead").startsWith("The dead walk"));
	}

	@Test
	public void PlayWithInfectNine()
	{
		assertTrue(Press("Run").startsWith("+Smoke"));
		assertTrue(Press("Scavenge").startsWith("A fever"));
		Press("Share");
		// (?s) lets ".*" cross line breaks across the whole score text.
		assertTrue(Press("Score").matches("(?s).*bonus! = 100\nFinal score: 460\n.*> 400.*"));
	}

	@Test
	public void DeathAtInfectTenThenPlayAgain()
	{
		assertTrue(Press("Help").startsWith("+You collapse"));
		assertTrue(Press("Score").contains("no bonus = 0"));
		assertTrue(Press("Play again").startsWith("The dead"));
		// Start calls InitializeStats again, so the counters are back at their starting values.
		assertEquals(0, story.stats.GetStat("Deaths").value);
	}
}
