package tmn.americanrecipes;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a recipe's picture from the details folder on its own, whole, scaled to fit the screen.
 */
public class bigimage extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView. Requesting a window feature after content has been
		// added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.bigimage);
		
		try {
			ImageView image = (ImageView)findViewById(R.id.bigimage);
			// The "image" extra is a file name under assets/details. If the file is missing, the
			// error is logged and the view stays empty.
			InputStream is = getResources().getAssets().open("details/"+getIntent().getStringExtra("image"));
			image.setImageBitmap( BitmapFactory.decodeStream(is) );
			is.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
}
