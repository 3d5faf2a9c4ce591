/*
 * Routes a click to the HeirSetupFragment step chosen by the action code fixed at construction: 0
 * calls the static goBack, 1 the static goForward, 2 and 3 call changeWives with true and false,
 * and any other code, 4 and 5 included, calls updateRadioVisibility.
 */
package app.heirs.ui;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
   public final int action;
   public final HeirSetupFragment owner;

   public ButtonClickListener(HeirSetupFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         HeirSetupFragment.goBack(this.owner);
         break;
      case 1:
         HeirSetupFragment.goForward(this.owner);
         break;
      case 2:
         this.owner.changeWives(true);
         break;
      case 3:
         this.owner.changeWives(false);
         break;
      case 4:
         this.owner.updateRadioVisibility();
         break;
      case 5:
         this.owner.updateRadioVisibility();
         break;
      default:
         this.owner.updateRadioVisibility();
      }

   }
}
