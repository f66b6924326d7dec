package dormerix.ui;

import static java.awt.event.KeyEvent.VK_DOWN;
import static java.awt.event.KeyEvent.VK_ENTER;
import static java.awt.event.KeyEvent.VK_LEFT;
import static java.awt.event.KeyEvent.VK_RIGHT;
import static java.awt.event.KeyEvent.VK_UP;

import dormerix.core.App;
import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;
import dormerix.graphics.Image;

import java.util.Vector;

/**
 * A screen: the current one, and a popup over it. A screen that is finished hands over to its
 * next screen, else to its parent; the left soft key confirms, the right one goes back.
 */
public class Screen {
    /** The left soft key's item, which confirms. */
    public static final int confirmItemId = 900;
    private static final int backItemId = 901;
    private static Screen current = null;
    private static Screen popup = null;

    protected int x = 0;
    protected int y = 0;
    protected int width = App.screenWidth;
    protected int height = App.screenHeight;
    protected boolean modal = true;
    protected boolean finished = false;
    protected Screen parent = null;
    protected int scrollY = 0;
    protected int scrollTarget = 0;
    private Screen nextScreen = null;
    private final Vector items = new Vector();
    private MenuItem pressedItem = null;

    /** Makes s the current screen; a screen shown from another goes back to it. */
    public static void show(Screen s) {
        if (s != null) {
            // A screen keeps the parent it already has, and showing the current screen again does
            // not make it its own parent, which would leave it nowhere to go back to.
            if (s.parent == null && s != current) {
                s.parent = current;
            }
            // Cleared so that a screen shown again is not moved on by the next advance().
            s.finished = false;
        }
        setCurrent(s);
    }

    /** Puts s in the place of the popup, or of the current screen where there is no popup. */
    public static void replace(Screen s) {
        if (popup != null) {
            setPopup(s);
        } else {
            setCurrent(s);
        }
    }

    public static Screen current() {
        return current;
    }

    public static void setPopup(Screen s) {
        popup = s;
    }

    /** The screen that input goes to. */
    public static Screen top() {
        return popup != null ? popup : current;
    }

    public static void tickAll(float seconds) {
        if (current != null) {
            current.onTick(seconds);
        }
        if (popup != null) {
            popup.onTick(seconds);
        }
    }

    /** Moves on from the screens that finished. */
    public static void advance() {
        // The popup moves on first. A finished popup with no next screen and no parent becomes
        // null, so input goes back to the current screen.
        popup = following(popup);
        setCurrent(following(current));
    }

    public static void paintAll() {
        if (current != null) {
            current.paint();
        }
        if (popup != null) {
            popup.paint();
        }
    }

    private static Screen following(Screen s) {
        if (s == null || !s.finished) {
            return s;
        }
        // A set next screen wins over the parent. The parent is only the way back.
        Screen next = s.nextScreen != null ? s.nextScreen : s.parent;
        // Cleared so that the next screen is used once and a later finish goes back to the parent.
        s.nextScreen = null;
        if (next != null) {
            // The screen returned to may have finished earlier. Without this it would be passed
            // over on the next advance().
            next.finished = false;
        }
        return next;
    }

    private static void setCurrent(Screen s) {
        // onHide runs only when a MenuScreen actually leaves. Setting the same screen again does
        // not hide it.
        if (current instanceof MenuScreen && current != s) {
            ((MenuScreen) current).onHide();
        }
        current = s;
    }

    /** Opens this screen as the popup over the current one. */
    public void show() {
        setPopup(this);
    }

    public Screen getParent() {
        return parent;
    }

    public void setParent(Screen parent) {
        this.parent = parent;
    }

    public Screen getNextScreen() {
        return nextScreen;
    }

    public void setNextScreen(Screen next) {
        nextScreen = next;
    }

    public void setCurrentScreen(Screen s) {
        setCurrent(s);
    }

    /** The soft keys' images: left, left pressed, right, right pressed; a null image leaves that key without an icon. */
    public void setImages(Image left, Image leftPressed, Image right, Image rightPressed) {
        setSoftKey(confirmItemId, left, leftPressed, 0);
        // The right key sits flush with the right edge, for example 240 - 40 = 200 for a 40-pixel
        // icon. With no image nothing is added, so the 0 is never used.
        setSoftKey(backItemId, right, rightPressed, App.screenWidth - (right == null ? 0 : right.getWidth()));
    }

    private void setSoftKey(int id, Image image, Image pressedImage, int left) {
        // The old key goes first, so calling setImages again never leaves two items with the same
        // id. With no old key nothing is removed.
        remove(findItem(id));
        if (image != null) {
            // Both keys sit on the bottom edge, at the screen height less the icon's height.
            addItem(new Button(left, App.screenHeight - image.getHeight(), image, pressedImage, pressedImage, id));
        }
    }

    public void addItem(MenuItem item) {
        // An item without a listener reports to this screen.
        if (item.listener == null) {
            item.setListener(this);
        }
        items.addElement(item);
    }

    public MenuItem findItem(int id) {
        // With several items of one id, the first added wins.
        for (int i = 0; i < items.size(); i++) {
            if (((MenuItem) items.elementAt(i)).id == id) {
                return (MenuItem) items.elementAt(i);
            }
        }
        return null;
    }

    public void remove(Object item) {
        items.removeElement(item);
    }

    public void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            ((MenuItem) items.elementAt(i)).setSelected(false);
        }
    }

    /** Every frame draws the whole screen anew, so nothing needs marking. */
    public void markDirty() {
    }

    public void reset() {
        scrollY = 0;
        scrollTarget = 0;
    }

    public void paint() {
        // Drawing order: background, content, enabled items in the order they were added, then the
        // foreground on top.
        drawBackground();
        update();
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = (MenuItem) items.elementAt(i);
            if (item.isEnabled()) {
                item.draw();
            }
        }
        drawForeground();
    }

    public void drawBackground() {
    }

    /** Draws the screen's content. */
    public void update() {
    }

    public void drawForeground() {
    }

    public void onTick(float seconds) {
    }

    public boolean onKeyEvent(KeyEvent event) {
        // Letting go of either soft key draws both icons released before the key is handled.
        if (!event.pressed && (event.keyCode == App.keyLeftSoft || event.keyCode == App.keyRightSoft)) {
            releaseKeys();
        }
        if (event.keyCode == App.keyLeftSoft) {
            // The press only shows the icon pressed. The action runs on release.
            return event.pressed ? onSelectPressed() : selectCurrent();
        }
        if (event.keyCode == App.keyRightSoft) {
            return event.pressed ? onCancelPressed() : onCancel();
        }
        return onKeyAction(event.keyCode, event.pressed);
    }

    /** Arrows move, Enter fires; both on the press. */
    public boolean onKeyAction(int code, boolean pressed) {
        // Releases of arrows and Enter are ignored, so each key acts once.
        if (!pressed) {
            return false;
        }
        switch (code) {
            case VK_UP:
                return selectPrevious();
            case VK_DOWN:
                return selectNext();
            case VK_LEFT:
                return selectLeft();
            case VK_RIGHT:
                return selectRight();
            case VK_ENTER:
                return onFireKey();
            default:
                return false;
        }
    }

    /** An item's id: held down, that item is selected; let go, the item was chosen. */
    public boolean onKey(int code, boolean held) {
        if (!held) {
            return onKeyAction(code, false);
        }
        // The key code is used as an item id.
        MenuItem item = findItem(code);
        if (item == null) {
            return false;
        }
        clearSelection();
        item.setSelected(true);
        return true;
    }

    /** A click on a soft key's icon is that key; a click on another item chooses it. */
    public boolean onEvent(PointerEvent event) {
        // Type 1 is ignored. Type 2 is a press and any other type is a release.
        if (event.type == 1) {
            return false;
        }
        boolean press = event.type == 2;
        MenuItem hit = null;
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = (MenuItem) items.elementAt(i);
            // The last enabled item under the point wins, which is the one drawn on top.
            if (item.isEnabled() && item.contains(event.x, event.y)) {
                hit = item;
            }
        }
        if (press) {
            pressedItem = hit;
        } else {
            // A release counts only on the item that was pressed. Otherwise both icons are
            // released and nothing is chosen.
            if (hit != pressedItem) {
                releaseKeys();
            }
            hit = hit == pressedItem ? hit : null;
            pressedItem = null;
        }
        if (hit == null) {
            return false;
        }
        event.handled = true;
        if (hit.id == confirmItemId || hit.id == backItemId) {
            // A click on a soft key is turned into that key with the same pressed state, so it
            // follows the key path, with its release action.
            return onKeyEvent(new KeyEvent(hit.id == confirmItemId ? App.keyLeftSoft : App.keyRightSoft, press));
        }
        if (press) {
            // Pressing an item selects it. Releasing it marks it pressed.
            return onKey(hit.id, true);
        }
        hit.setPressed(true);
        return true;
    }

    public boolean onConfirm() {
        return false;
    }

    public boolean onCancel() {
        return false;
    }

    /**
     * Enter runs onFireKey, onSelectKey, activate, selectCurrent and then onConfirm. The left soft
     * key joins at selectCurrent, so overriding any link changes every path below it.
     */
    public boolean selectCurrent() {
        return onConfirm();
    }

    public boolean activate() {
        return selectCurrent();
    }

    public boolean onFireKey() {
        return onSelectKey();
    }

    public boolean onSelectKey() {
        return activate();
    }

    public boolean selectPrevious() {
        return false;
    }

    public boolean selectNext() {
        return false;
    }

    public boolean selectLeft() {
        return false;
    }

    public boolean selectRight() {
        return false;
    }

    public boolean onSelectPressed() {
        return press(confirmItemId);
    }

    public boolean onCancelPressed() {
        return press(backItemId);
    }

    /** The soft keys' icons are drawn let go again. */
    public void releaseKeys() {
        press(-1);
    }

    private boolean press(int softKeyId) {
        // This relies on the two soft key ids being adjacent. press(-1) matches neither, so both
        // are drawn released. It always returns true, so the key counts as handled.
        for (int id = confirmItemId; id <= backItemId; id++) {
            MenuItem key = findItem(id);
            if (key != null) {
                key.setSelected(id == softKeyId);
            }
        }
        return true;
    }
}
