package se.dravavia.tesapp.mvp.views;

/**
 * Base for person-centred screens, adding name display and keychain access to View.
 */
public interface PersonView extends View {
   /**
    * The flag tells the implementation whether to check the arrangement date when showing the
    * name.
    */
   void showPersonName(final String data, boolean checkArrangementDate);

   void showKeychain();
}
