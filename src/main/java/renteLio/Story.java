/*
 * Configures a story game on top of TouchBase by supplying its story XML, death image, stats,
 * scoring and level ranks. Each of the four score methods stores its points in a field, and
 * GetFinalScore and GetLevelResults add those fields up, so all four must run first on the same
 * instance or their totals use stale or zero values. InitializeStats registers the four stats that
 * the other methods look up by name.
 */
package renteLio;

import java.io.InputStream;

import toucherCore.Framework.PlayerLevel;
import toucherCore.Framework.Score;
import toucherCore.Framework.Stats;
import toucherCore.Framework.TouchBase;

import renteLio.toucher.R;

public class Story extends TouchBase
{
	int firstScore = 0;
	int secondScore = 0;
	int thirdScore = 0;
	int fourthScore = 0;
	
	int finalScore = 0;

	@Override
	public boolean ShowGalleryButton()
	{
		return false;
	}
	
	@Override
	public boolean ShouldDisplayAdMobAds()
	{
		return true;
	}
	
	@Override
	public String ReturnFlurryID()
	{
		return "YOUR_FLURRY_API_KEY";
	}
	
	@Override
	public String ReturnInterstitialID()
	{
		return "YOUR_INTERSTITIAL_AD_UNIT_ID";
	}

	@Override
	public int GetDeadImage() {
		return R.drawable.skulls_and_smoke;
	}

	@Override
	public InputStream GetStoryXml() 
	{
		return getResources().openRawResource(R.raw.story);
	}

	@Override
	public Score GetFirstScore(Stats stats) 
	{
		// Each point of Cool is worth 30, so a Cool of 5 gives 150.
		firstScore = stats.GetStat("Cool").value * 30;
		
		return new Score("" + stats.GetStat("Cool").value, "X 30", "" + stats.GetStat("Cool").value * 30, "Coolness");
	}

	@Override
	public Score GetSecondScore(Stats stats) 
	{
		secondScore = stats.GetStat("Humanity").value * 30;
		
		return new Score("" + stats.GetStat("Humanity").value, "X 30", "" + stats.GetStat("Humanity").value * 30, "Humanity");
	}

	@Override
	public Score GetThirdScore(Stats stats) 
	{
		// Infection counts against the player: an Infect of 3 gives -30.
		thirdScore =  stats.GetStat("Infect").value * -10;
		
		return new Score("" + stats.GetStat("Infect").value, "X -10", "" + stats.GetStat("Infect").value * -10,  "Infection");
	}

	@Override
	public Score GetFourthScore(Stats stats)
	{
		int deaths = 0;
		String mult = "no bonus";
		
		// Bonus only for finishing without dying
		if(stats.GetStat("Deaths").value == 0)
		{
			// The 100 is also stored in fourthScore, so it reaches the total; one or more deaths
			// leave it at 0.
			deaths = 100;
			mult = "bonus!";			
		}
		
		fourthScore = deaths;
		
		return new Score("" + stats.GetStat("Deaths").value, mult, "" + deaths, "Deaths");
	}

	@Override
	public String GetFinalScore(Stats stats) 
	{
				
		// For example, Cool 10, Humanity 12, Infect 5 and no deaths give 300 + 360 - 50 + 100 =
		// 710.
		return "" + (firstScore + secondScore + thirdScore + fourthScore);
	}

	@Override
	public PlayerLevel GetLevelResults(Stats stats)
	{
		PlayerLevel level = new PlayerLevel();
		
		level.Level1Score = "900+";
		level.Level1Title = "Beacon of hope in the apocalypse";
				
		level.Level2Score = "600+";
		level.Level2Title = "Beloved Kid A";
		
		level.Level3Score = "400+";
		level.Level3Title = "Pretty cool";
		
		level.Level4Score = "200+";
		level.Level4Title = "Kinda ditzy, but OK overall";
		
		level.Level5Score = "0-200";
		level.Level5Title = "Brainwashed fecto!";
		
		finalScore = firstScore + secondScore + thirdScore + fourthScore;
				
		
		// Thresholds are checked from highest down, so the first match wins; 710 gives level 2,
		// and exactly 600 also gives level 2.
		if(finalScore >= 900)
		{
			level.LevelAchieved = 1;
		}
		else if(finalScore >= 600)
		{
			level.LevelAchieved = 2;
		}
		else if(finalScore >= 400)
		{
			level.LevelAchieved = 3;
		}
		else if(finalScore >= 200)
		{
			level.LevelAchieved = 4;
		}
		else
		{
			level.LevelAchieved = 5;
		}
				
		return level;
	}

	@Override
	public void InitializeStats(Stats stats) 
	{
		stats.Clear();
		// Infect is the only stat given nonzero last two arguments, and it is the one IsDead tests
		// for a critical state.
		stats.AddStat("Infect", 0, true, true, true, false, 10, 9999);
		stats.AddStat("Cool", 0, true, false, true, false, 0, 0);
		stats.AddStat("Humanity", 0, true, false, true, false, 0, 0);
		stats.AddStat("Deaths", 0, true, false, false, true, 0, 0);
	}

	@Override
	public String GetDefaultDeathText(String deathType) 
	{
		// deathType must not be null, since equals is called on it.
		if(deathType.equals("infection"))
		{
			return "You collapse to the ground and your body begins to convulse. The last thoughts through your head are 'I am infected... NO! NOT THAT!' And then there is only agonizing hunger.";
		}
		
		return "Sorry, you're adventure has come to an end. Try again.";
	}

	@Override
	public void OnDeath(Stats stats, String deathType) 
	{
		// Any death raises Deaths above zero, which removes the bonus in GetFourthScore.
		stats.GetStat("Deaths").value++;
	}

	@Override
	public Boolean IsDead(Stats stats, String deathType)
	{
		// Only an "infection" death with Infect in a critical state counts as dead; any other type
		// returns false.
		if(deathType.equals("infection"))
		{
			if(stats.InCriticalState("Infect"))
			{
				return true;
			}
		}
		
		return false;
	}

	@Override
	public Class GetDrawableResourceClass()
	{
		return R.drawable.class;
	}

	@Override
	public String GoDirectlyToEvent()
	{
		return null;
	}

}
