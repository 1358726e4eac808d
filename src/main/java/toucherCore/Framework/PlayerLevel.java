/*
 * Five score thresholds with their titles, read by name through reflection, plus which level (1 to
 * 5) was reached.
 */
package toucherCore.Framework;

public class PlayerLevel
{
	public String Level1Score, Level2Score, Level3Score, Level4Score, Level5Score;
	public String Level1Title, Level2Title, Level3Title, Level4Title, Level5Title;
	public int LevelAchieved;
}
