/*
 * Builds one score-screen row, for example "Speed: 3 x10 = 30".
 */
package toucherCore.Framework;

public class Score
{
	String line;

	public Score(String value, String multiplier, String points, String title)
	{
		line = title + ": " + value + " " + multiplier + " = " + points;
	}
}
