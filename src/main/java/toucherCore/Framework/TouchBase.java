/*
 * Runs a branching story read from XML as a single Android screen. onCreate parses the story and
 * starts a session, and Start resets the stats and shows the first event. Each event redraws the
 * screen, and its buttons lead to Choose, to ShowScore or, after scoring, back to Start. The
 * subclass supplies the story, stat rules, death checks and scores. The shared stats map carries
 * progress between events, and layout always holds the current screen.
 */
package toucherCore.Framework;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.*;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import services.AdsAndAnalytics;

public abstract class TouchBase extends Activity
{
	Element story;
	Stats stats = new Stats();
	LinearLayout layout;

	public abstract boolean ShowGalleryButton();
	public abstract boolean ShouldDisplayAdMobAds();
	public abstract String ReturnFlurryID();
	public abstract String ReturnInterstitialID();
	public abstract int GetDeadImage();
	public abstract InputStream GetStoryXml();
	public abstract Score GetFirstScore(Stats stats);
	public abstract Score GetSecondScore(Stats stats);
	public abstract Score GetThirdScore(Stats stats);
	public abstract Score GetFourthScore(Stats stats);
	public abstract String GetFinalScore(Stats stats);
	public abstract PlayerLevel GetLevelResults(Stats stats);
	public abstract void InitializeStats(Stats stats);
	public abstract String GetDefaultDeathText(String deathType);
	public abstract void OnDeath(Stats stats, String deathType);
	public abstract Boolean IsDead(Stats stats, String deathType);
	public abstract Class GetDrawableResourceClass();
	public abstract String GoDirectlyToEvent();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			// A story that cannot be read stops onCreate with an unchecked exception.
			story = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(GetStoryXml()).getDocumentElement();
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
		AdsAndAnalytics.StartSession(ReturnFlurryID());
		Start();
	}

	void Start()
	{
		// The subclass refills the stats here, so "Play again" starts from fresh values.
		InitializeStats(stats);
		ShowEvent(GoDirectlyToEvent());
	}

	// Events are elements by name; null is the first
	void ShowEvent(String name)
	{
		// "*" matches every descendant in document order, so item(0) is the first child element of
		// the root. A name that matches nothing gives null, and the next line throws.
		Element event = (Element)story.getElementsByTagName(name == null ? "*" : name).item(0);
		String death = event.getAttribute("death");
		// The death check runs before anything else. A death event replaces its own text and
		// choices with the death screen.
		if(!death.isEmpty() && IsDead(stats, death))
		{
			OnDeath(stats, death);
			Show(GetDeadImage(), GetDefaultDeathText(death));
			AddButton("Score", v -> ShowScore());
			return;
		}
		String image = event.getAttribute("image");
		// The image attribute names a static int field of the drawable class. A null owner object
		// is enough for reading a static field.
		Show(image.isEmpty() ? 0 : (Integer)Field(GetDrawableResourceClass(), null, image), event.getAttribute("text"));
		NodeList choices = event.getElementsByTagName("choice");
		for(int i = 0; i < choices.getLength(); i++)
		{
			Element choice = (Element)choices.item(i);
			// Each listener captures its own choice element.
			AddButton(choice.getAttribute("text"), v -> Choose(choice));
		}
		// An event without choices is an ending, so it leads to the score.
		if(choices.getLength() == 0)
		{
			AddButton("Score", v -> ShowScore());
		}
	}

	void Choose(Element choice)
	{
		// Every choice attribute that matches a stat name adds to that stat. For example,
		// Infect="1" on value 9 gives 10. Other attributes, such as text and event, are skipped
		// unless a stat has that name.
		for(String name : stats.keySet())
		{
			String change = choice.getAttribute(name);
			if(!change.isEmpty())
			{
				stats.GetStat(name).value += Integer.parseInt(change);
			}
		}
		ShowEvent(choice.getAttribute("event"));
	}

	void ShowScore()
	{
		String text = "";
		for(Score score : new Score[] { GetFirstScore(stats), GetSecondScore(stats), GetThirdScore(stats), GetFourthScore(stats) })
		{
			text += score.line + "\n";
		}
		text += "Final score: " + GetFinalScore(stats) + "\n";
		PlayerLevel level = GetLevelResults(stats);
		for(int i = 1; i <= 5; i++)
		{
			// The level fields are read by built names such as "Level3Score". "> " marks the level
			// that LevelAchieved points to.
			text += (i == level.LevelAchieved ? "> " : "") + Field(PlayerLevel.class, level, "Level" + i + "Score") + " " + Field(PlayerLevel.class, level, "Level" + i + "Title") + "\n";
		}
		Show(0, text);
		if(ShouldDisplayAdMobAds())
		{
			AdsAndAnalytics.ShowInterstitial(ReturnInterstitialID());
		}
		AddButton("Play again", v -> Start());
	}

	Object Field(Class owner, Object object, String name)
	{
		try
		{
			// getField finds public fields only, so the PlayerLevel and drawable fields must stay
			// public.
			return owner.getField(name).get(object);
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	void Show(int image, String text)
	{
		// Each call builds a fresh layout, so buttons must be added after Show and belong to the
		// newest screen.
		setContentView(layout = new LinearLayout(this));
		layout.setOrientation(LinearLayout.VERTICAL);
		if(image != 0)
		{
			ImageView view = new ImageView(this);
			view.setImageResource(image);
			layout.addView(view);
		}
		TextView view = new TextView(this);
		view.setText(text);
		layout.addView(view);
	}

	void AddButton(String text, View.OnClickListener listener)
	{
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		layout.addView(button);
	}
}
