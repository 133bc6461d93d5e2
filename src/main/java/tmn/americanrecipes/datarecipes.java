/*
 * Holds one recipe's title, picture file name and index into the parsed JSON array.
 */
package tmn.americanrecipes;

public class datarecipes
{
	public String image;
	public String name;
	/**
	 * Defaults to 0 until the caller sets it from the JSON index.
	 */
	public int id;
	public datarecipes(final String image, final String name)
	{
		this.image = image;
		this.name = name;
	}
}
