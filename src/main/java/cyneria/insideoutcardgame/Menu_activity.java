/*
 * Shows the start menu with two buttons. onCreate finds the buttons, registers a layout listener
 * on the menu layout, and gives each button its own click listener. animateSingleButton and
 * animateDoubleButton each slide their button right by buttonOffsetX plus 5 pixels. A repeat count
 * of 2 makes three 50 ms runs, about 150 ms, after which a listener specific to that button takes
 * over.
 */
package cyneria.insideoutcardgame;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

public class Menu_activity
extends android.support.v7.app.AppCompatActivity
{
Button singleButton;
float buttonOffsetX = 0.0F;
Button doubleButton;
float offsetY1 = 0.0F;
float offsetX2 = 0.0F;
float offsetY2 = 0.0F;

public void animateDoubleButton()
{
// buttonOffsetX starts at 0, so unless something changes it the button moves 5 pixels. The button
// is looked up again by id here rather than read from doubleButton.
TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, this.buttonOffsetX + 5.0F, 0.0F, 0.0F);
translateAnimation.setDuration(50L);
translateAnimation.setRepeatCount(2);
translateAnimation.setRepeatMode(0);
((Button)findViewById(R.id.b_double)).startAnimation(translateAnimation);
translateAnimation.setAnimationListener(new MenuToTwoPlayerAnimationListener(this));
}

public void animateSingleButton()
{
TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, this.buttonOffsetX + 5.0F, 0.0F, 0.0F);
translateAnimation.setDuration(50L);
translateAnimation.setRepeatCount(2);
translateAnimation.setRepeatMode(0);
((Button)findViewById(R.id.b_single)).startAnimation(translateAnimation);
translateAnimation.setAnimationListener(new MenuToMainAnimationListener(this));
}

@Override
protected void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_home);
this.singleButton = ((Button)findViewById(R.id.b_single));
this.doubleButton = ((Button)findViewById(R.id.b_double));
final RelativeLayout menuLayout = (RelativeLayout)findViewById(R.id.parent_menu);
// The layout listener receives the menu layout so that positions can be worked out once it has
// been measured.
menuLayout.getViewTreeObserver().addOnGlobalLayoutListener(new MenuPositionListener(this, menuLayout));

this.singleButton.setOnClickListener(new MenuOptionOneClickListener(this));
this.doubleButton.setOnClickListener(new MenuOptionTwoClickListener(this));
}
@Override
public boolean onCreateOptionsMenu(Menu menu)
{
getMenuInflater().inflate(R.menu.menu_menu_activity, menu);
return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item)
{
int itemId = item.getItemId();
if (itemId == R.id.action_settings) {
return true;
}
return super.onOptionsItemSelected(item);
}
}
