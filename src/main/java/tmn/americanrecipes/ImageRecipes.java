/*
 * Maps recipe titles to the picture file shown for them, filled once by a static initializer when
 * the class is first used. Lookups go by exact title string: the activity uses this map to attach
 * an image name to each listed recipe, and the list click handler uses it again to pass the image
 * name on. A title not present here gets an empty image name in both places.
 */
package tmn.americanrecipes;

import java.util.HashMap;

public class ImageRecipes
{
	/**
	 * Keys must equal the JSON "title" values character for character, including case, punctuation
	 * and spacing, or the recipe is shown without a picture.
	 */
	static HashMap<String, datarecipes> staticrecipes = new HashMap<String, datarecipes>();
	/**
	 * Runs once, before the first access to staticrecipes, so the map is complete by the time any
	 * caller reads it.
	 */
	static
	{
		// Only the image and name fields of these entries are read; their id keeps its default 0
		// and is never used from this map.
		staticrecipes.put("Indulgence", new datarecipes("1000px-Indulgence-7584.jpg", "Indulgence"));
		staticrecipes.put("Tacos American-style", new datarecipes("1012511108.jpg", "Tacos American-style"));
		staticrecipes.put("Angel Biscuits", new datarecipes("1056238582.jpg", "Angel Biscuits"));
		staticrecipes.put("American Potato Salad, Italian-style", new datarecipes("1087240467.jpg", "American Potato Salad, Italian-style"));
		staticrecipes.put("Alaska Sablefish Salad", new datarecipes("1090278704.jpg", "Alaska Sablefish Salad"));
		staticrecipes.put("New York Pretzels", new datarecipes("109221.jpg", "New York Pretzels"));
		staticrecipes.put("Asian-American Confetti", new datarecipes("1140238534.jpg", "Asian-American Confetti"));
		staticrecipes.put("Black Beans with Saffron Rice", new datarecipes("1205061141.jpg", "Black Beans with Saffron Rice"));
		staticrecipes.put("Coco - Banana Salad", new datarecipes("1207459813.jpg", "Coco - Banana Salad"));
		staticrecipes.put("Alaska Cod, Orzo and Cucumber Salad", new datarecipes("1210031036.jpg", "Alaska Cod, Orzo and Cucumber Salad"));
		// "All-American Chili I" and "All-American Chili" are separate keys, so each title gets
		// its own picture.
		staticrecipes.put("All-American Chili I", new datarecipes("1211916728.jpg", "All-American Chili I"));
		staticrecipes.put("American Potato Salad", new datarecipes("1218345025.jpg", "American Potato Salad"));
		staticrecipes.put("Alaska Clam Chowder", new datarecipes("1224491716.jpg", "Alaska Clam Chowder"));
		staticrecipes.put("All-American Chili", new datarecipes("1255989538.jpg", "All-American Chili"));
		staticrecipes.put("All-American Sandwich", new datarecipes("1256066607.jpg", "All-American Sandwich"));
		staticrecipes.put("Early American Corn Meal Pound Cake", new datarecipes("1294996175.jpg", "Early American Corn Meal Pound Cake"));
		staticrecipes.put("Irish American Soda Bread", new datarecipes("1300295706.jpg", "Irish American Soda Bread"));
		staticrecipes.put("Brunch Rice", new datarecipes("1300733282.jpg", "Brunch Rice"));
		staticrecipes.put("Cliff's Macaroni Pea Salad", new datarecipes("1301119744.jpg", "Cliff's Macaroni Pea Salad"));
		staticrecipes.put("Party Roll-ups", new datarecipes("1301951755.jpg", "Party Roll-ups"));
		staticrecipes.put("American Egg Rolls", new datarecipes("1305327711.jpg", "American Egg Rolls"));
		staticrecipes.put("American-style Granola", new datarecipes("1313884622.jpg", "American-style Granola"));
		staticrecipes.put("All-American Cole Slaw", new datarecipes("1317690111.jpg", "All-American Cole Slaw"));
		staticrecipes.put("All-American Pizza Burgers", new datarecipes("1334745084.jpg", "All-American Pizza Burgers"));
		staticrecipes.put("American Cancer Society Strawberry Mousse", new datarecipes("1364216223.jpg", "American Cancer Society Strawberry Mousse"));
		staticrecipes.put("American Chicken Curry", new datarecipes("1367960675.jpg", "American Chicken Curry"));
		staticrecipes.put("American Garlic Bread", new datarecipes("1368185367.jpg", "American Garlic Bread"));
		staticrecipes.put("Best All-American Chili", new datarecipes("1395512029.jpg", "Best All-American Chili"));
		staticrecipes.put("American Onion Soup", new datarecipes("1434434647.jpg", "American Onion Soup"));
		staticrecipes.put("Halibut Chowder", new datarecipes("1439333108.jpg", "Halibut Chowder"));
		staticrecipes.put("All-American Beef Burgers", new datarecipes("1467951998.jpg", "All-American Beef Burgers"));
		staticrecipes.put("Early American Spice Cake", new datarecipes("163009293.jpg", "Early American Spice Cake"));
		staticrecipes.put("Macaroni-Tuna Salad", new datarecipes("167033008.jpg", "Macaroni-Tuna Salad"));
		// Image values are asset file names used as given; none of them is checked against the
		// files that exist.
		staticrecipes.put("American Turkey Turnovers", new datarecipes("1h280542114.jpg", "American Turkey Turnovers"));
		staticrecipes.put("Great American Potato Salad", new datarecipes("205038480.jpg", "Great American Potato Salad"));
		staticrecipes.put("Broccoli Mushroom Rice Casserole", new datarecipes("250px-Broccoli-casserole.jpg", "Broccoli Mushroom Rice Casserole"));
		staticrecipes.put("All-American Cowboy Salad", new datarecipes("282583817.jpg", "All-American Cowboy Salad"));
		staticrecipes.put("Alaska Cod Corn Tortilla Soup", new datarecipes("331545503.jpg", "Alaska Cod Corn Tortilla Soup"));
		staticrecipes.put("Classic Pecan Pie", new datarecipes("381356507.jpg", "Classic Pecan Pie"));
		staticrecipes.put("All-American Jambalaya", new datarecipes("455270131.jpg", "All-American Jambalaya"));
		staticrecipes.put("Miss American Pie", new datarecipes("457406312.jpg", "Miss American Pie"));
		staticrecipes.put("American Traditional Pumpkin Pie", new datarecipes("461330467.jpg", "American Traditional Pumpkin Pie"));
		staticrecipes.put("North American Haggis", new datarecipes("470262457.jpg", "North American Haggis"));
		staticrecipes.put("Avocado and Shrimp Salad", new datarecipes("473179219.jpg", "Avocado and Shrimp Salad"));
		staticrecipes.put("French American Pea Soup", new datarecipes("532158104.jpg", "French American Pea Soup"));
		staticrecipes.put("Classic American Cheesecake", new datarecipes("535794561.jpg", "Classic American Cheesecake"));
		staticrecipes.put("South American Picadillo", new datarecipes("559929528.jpg", "South American Picadillo"));
		staticrecipes.put("Cold South American Chicken", new datarecipes("616809769.jpg", "Cold South American Chicken"));
		staticrecipes.put("Alaska Shrimp Soup", new datarecipes("759387424.jpg", "Alaska Shrimp Soup"));
		staticrecipes.put("American Shepherd's Pie II", new datarecipes("774899373.jpg", "American Shepherd's Pie II"));
		staticrecipes.put("Cheesy Chili Mac", new datarecipes("78986060.jpg", "Cheesy Chili Mac"));
		staticrecipes.put("American Choc Nut Caramel Bars", new datarecipes("801756352.jpg", "American Choc Nut Caramel Bars"));
		staticrecipes.put("All-American Wraps", new datarecipes("808024326.jpg", "All-American Wraps"));
		staticrecipes.put("American Corn Chowder", new datarecipes("840088890.jpg", "American Corn Chowder"));
		staticrecipes.put("Alaska Dungeness Crab Fruit Salad", new datarecipes("89150020.jpg", "Alaska Dungeness Crab Fruit Salad"));
		staticrecipes.put("Early American Apple Pie", new datarecipes("909937808.jpg", "Early American Apple Pie"));
		staticrecipes.put("American Chowder", new datarecipes("912046479.jpg", "American Chowder"));
		// The title contains an accented character, so it matches only if the JSON title decodes
		// to the same characters.
		staticrecipes.put("Mushroom and Sunchoke Sauté", new datarecipes("912050453.jpg", "Mushroom and Sunchoke Sauté"));
		staticrecipes.put("American Red Bean Soup with Guacamole Salsa", new datarecipes("914435700.jpg", "American Red Bean Soup with Guacamole Salsa"));
		staticrecipes.put("Antipasto Salad I", new datarecipes("999893776.jpg", "Antipasto Salad I"));
		staticrecipes.put("All-American Club Sandwich", new datarecipes("All_American_Club_Sandwich.jpg", "All-American Club Sandwich"));
		staticrecipes.put("Bouranee Baunjan I", new datarecipes("BouraneeBaunjan.jpg", "Bouranee Baunjan I"));
		staticrecipes.put("Prysnac", new datarecipes("Broccoli_Casserole.jpg", "Prysnac"));
		staticrecipes.put("Buttermilk Pie", new datarecipes("ButtermilkPie.jpg", "Buttermilk Pie"));
		staticrecipes.put("Cheesy Bacon Pizza Pockets", new datarecipes("Cheesy_Bacon_Pizza_Pockets.jpg", "Cheesy Bacon Pizza Pockets"));
		staticrecipes.put("Cheesy Roast Beef Wraps", new datarecipes("Cheesy_Roast_Beef_Wraps.jpg", "Cheesy Roast Beef Wraps"));
		staticrecipes.put("Deli-style Philly Steak Sandwich", new datarecipes("Deli-Style_Philly_Steak_Sandwich.jpg", "Deli-style Philly Steak Sandwich"));
		// File names may contain characters such as '&', which are stored unchanged in the image
		// value.
		staticrecipes.put("Egg and Ham-topped Croissant", new datarecipes("Egg_&_Ham_Topped_Croissant.jpg", "Egg and Ham-topped Croissant"));
		staticrecipes.put("Focaccia Hero Sandwich", new datarecipes("Focaccia_Hero_Sandwich.jpg", "Focaccia Hero Sandwich"));
		staticrecipes.put("Green Bean Casserole", new datarecipes("Greenbeans-3894.jpg", "Green Bean Casserole"));
		staticrecipes.put("Basic Grilled Cheese Sandwich", new datarecipes("Grilled-cheese3.jpg", "Basic Grilled Cheese Sandwich"));
		staticrecipes.put("Mediterranean Thai Eggplant White Bean Soup", new datarecipes("Mediterranean_Thai_Eggplant_White_Bean_Soup.jpg", "Mediterranean Thai Eggplant White Bean Soup"));
		staticrecipes.put("New Orleans Muffuletta", new datarecipes("New_Orleans_Muffuletta.jpg", "New Orleans Muffuletta"));
		staticrecipes.put("American Country Fare", new datarecipes("PicinLJkM.jpg", "American Country Fare"));
		staticrecipes.put("Welsh Rarebit, American-style", new datarecipes("Picmd4sME.jpg", "Welsh Rarebit, American-style"));
		staticrecipes.put("Pizza Hero Sandwich", new datarecipes("Pizza_Hero_Sandwich.jpg", "Pizza Hero Sandwich"));
		staticrecipes.put("Quick and Easy Sub Sandwich", new datarecipes("Quick_&_Easy_Sub_Sandwich.jpg", "Quick and Easy Sub Sandwich"));
		staticrecipes.put("Really Good Vegetarian Meatloaf", new datarecipes("Really_good_vegetarian_meatloaf.jpg", "Really Good Vegetarian Meatloaf"));
		// Lookups compare the whole key, so this entry is found only for a JSON title spelled
		// exactly as written here.
		staticrecipes.put("Rye Turkey Mel", new datarecipes("Rye_Turkey_Melt.jpg", "Rye Turkey Mel"));
		staticrecipes.put("Steak Cosmopolitan", new datarecipes("Steak_cosmopolitan.jpg", "Steak Cosmopolitan"));
		staticrecipes.put("Sunrise Sandwich", new datarecipes("Sunrise_Sandwich.jpg", "Sunrise Sandwich"));
		staticrecipes.put("Tangy Barbecue Pitas", new datarecipes("Tangy_Barbecue_Pitas.jpg", "Tangy Barbecue Pitas"));
		staticrecipes.put("Salty saucy tomato soup", new datarecipes("Tomato_soup.jpg", "Salty saucy tomato soup"));
		staticrecipes.put("Tortilla Club", new datarecipes("Tortilla_Club.jpg", "Tortilla Club"));
		// A second put with an existing key would silently replace the earlier picture for that
		// title.
		staticrecipes.put("Vegetarian Hoagie", new datarecipes("Vegetarian_Hoagie.jpg", "Vegetarian Hoagie"));
	}

}
