/*
 * Two-button dialog under a localized header: "No" (id 200) and "Yes" (id 201), stacked below the
 * screen centre. selectedIndex (0 or 1) mirrors which button is highlighted, and 200 +
 * selectedIndex gives that button's id, so navigation, key handling and confirm stay in step
 * through it. Choosing "No" replaces the dialog with the main menu.
 */
package dormerix.menu;

import dormerix.core.GameApp;
import dormerix.graphics.Image;
import dormerix.system.Images;
import dormerix.system.OptionsMenu;
import dormerix.ui.Button;
import dormerix.ui.Screen;
import dormerix.ui.TextBox;

public final class FullVersionDialog extends TiledScreen {
    public FullVersionDialog() {
        setImages(Images.panelTop, Images.panelMiddle, Images.panelBottom, Images.panelBottomFocused);
        final String title=GameApp.texts.get(OptionsMenu.languageId,"ID_GET_FULL_VERSION_HEADER");

        // The No button sits one button height below the centre: with a 40 px button on a 320 px
        // high screen its y is 160 + 40 = 200.
        final int okX = GameApp.screenWidth/2- Images.buttonImage.getWidth()/2;
        final int okY = GameApp.screenHeight/2 + Images.buttonImage.getHeight();

        Button button = new Button(okX,okY,Images.buttonImage,Images.buttonFocusImage,Images.buttonImage,200);
        button.setText(GameApp.texts.get(OptionsMenu.languageId,"ID_NO"));
        addItem(button);

        Image yesImage = Images.buttonImage;
        final int galX = GameApp.screenWidth/2- yesImage.getWidth()/2;
        // 4*h/2 is two button heights, so Yes sits one height under No: y = 240 in the same
        // example.
        final int galY = GameApp.screenHeight/2+4*yesImage.getHeight()/2;
        button = new Button(galX,galY,Images.buttonImage,Images.buttonFocusImage,Images.buttonImage,201);
        button.setText(GameApp.texts.get(OptionsMenu.languageId,"ID_YES"));
        addItem(button);

        selectedIndex=0;
        findItem(200).setSelected(true);
    }

    public void reset() {
        scrollY = 0;
        scrollTarget = height;
    }

public void update() {
        // The text box is rebuilt and drawn on every update, reading the text for the current
        // languageId each time.
        TextBox box=new TextBox(true,0,0,GameApp.screenWidth,GameApp.screenHeight/2);
        box.setText(GameApp.texts.get(OptionsMenu.languageId,"ID_GET_FULL_VERSION_HEADER"));
        box.draw();
    }

    public boolean onCancel() {
        Screen.replace(new MainMenu());
        return true;
    }

    public boolean onConfirm() {
        // Only index 0 (No) leaves the dialog; with Yes highlighted, confirm consumes the key and
        // the dialog stays open.
        if (selectedIndex==0) {
            onCancel();
        }

        return true;
    }

    /**
     * With only two buttons, previous and next both flip the index between 0 and 1 and
     * re-highlight the matching button.
     */
    public boolean selectPrevious() {
        selectedIndex = 1 - selectedIndex;
        clearSelection();
        findItem(200+selectedIndex).setSelected(true);
        return true;
    }

    public boolean selectNext() {
        selectedIndex = 1 - selectedIndex;
        clearSelection();
        findItem(200+selectedIndex).setSelected(true);
        return true;
    }

    public boolean onSelectKey() {
        return onConfirm();
    }

    public boolean onKey(int code, boolean isLongPress)
    {
        if (isLongPress) {
            clearSelection();
        }
        // After the base class handles the key, selectedIndex is resynced from whichever button
        // ended up highlighted.
        if (super.onKey(code, isLongPress)) {
            if (findItem(200).isSelected())
                selectedIndex = 0;
            else if (findItem(201).isSelected())
                selectedIndex = 1;
            return true;
        }
        if (!isLongPress) {
            markDirty();
            // Short presses carrying a button id confirm by the current selectedIndex, not by
            // which id arrived in code.
            if (code >= 200 && code <= 201) {
                return onConfirm();
            }
        }
        return false;
    }

    private int selectedIndex = 0;
}
