/*
 * Plain holder for one recipe's title, description and ingredient and direction lists; both lists
 * start empty.
 */
package tmn.americanrecipes;

import java.util.ArrayList;

public class recipesdetails {
	public String title;
	public String description;
	public ArrayList<String> ingredients;
	public ArrayList<String> directions;
	
	public recipesdetails() {
		ingredients = new ArrayList<String>();
		directions = new ArrayList<String>();
	}
}
