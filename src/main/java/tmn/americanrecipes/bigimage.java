package tmn.americanrecipes;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Shows a recipe's picture from the details folder on its own, whole, scaled to fit the screen.
 */
public class bigimage extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.bigimage);
		
		try {
			ImageView image = (ImageView)findViewById(R.id.bigimage);
			image.setImageBitmap( BitmapFactory.decodeStream(getResources().getAssets().open("details/"+getIntent().getStringExtra("image"))) );
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
}
