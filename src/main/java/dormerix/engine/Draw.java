/*
 * Static drawing helpers that map logical playfield coordinates to the screen by multiplying by
 * Game.scale and adding offsetX and offsetY, then pass images to Renderer. Backgrounds are skipped
 * while their images are null. Food, pieces, flashes and splashes each choose an image or
 * animation frame from their own fields and timers.
 */
package dormerix.engine;

import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;

public final class Draw {
    public static float offsetX = 0.0F;
    public static float offsetY = 0.0F;
    private static Image gameBackground = null;
    private static Image menuBackground = null;

    public static void loadImages() {
        // Game.level is read once here, so a later level change shows a different background only
        // after this runs again.
        gameBackground = ImageLoader.loadImage(new StringBuffer("/menu/game_bg").append(Game.level).append(".png").toString());
        menuBackground = ImageLoader.loadImage("/menu/menu_bg.png");
    }

    public static void drawMenuBackground() {
        if (menuBackground == null) {
            return;
        }
        Renderer.drawImage(menuBackground, 0, 0, 20);
    }

    public static void drawGameBackground() {
        if (gameBackground == null) {
            return;
        }
        Renderer.drawImage(gameBackground, 0, 0, 20);
    }

    public static void drawFood(Food food) {
        float px = food.x;
        float py = food.y;
        if (food.kind == 5) {
            // A bomb (kind 5) alternates between its two frames every 300 ms of its timer: a timer
            // of 650 gives 650/300 = 2, and 2 % 2 = 0, which is the first frame.
            int frame = food.timer / 300 % 2;
            Image image = Food.bombImages[frame];
            // Half the width and height are subtracted before scaling, so food.x and food.y mark
            // the centre of the sprite.
            float drawX = offsetX + (px - food.width / 2.0F) * Game.scale;
            float drawY = offsetY + (py - food.height / 2.0F) * Game.scale;
            Renderer.drawTexture(image, drawX, drawY, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F);
            return;
        }
        // Wraps the kind into 0..5 and writes the result back into the food itself; whole food
        // always draws variant 0 of its kind.
        food.kind %= 6;
        Image image = Food.images[food.kind][0];
        float drawX = offsetX + (px - food.width / 2.0F) * Game.scale;
        float drawY = offsetY + (py - food.height / 2.0F) * Game.scale;
        Renderer.drawTexture(image, drawX, drawY, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F);
    }

    public static void drawPiece(Piece piece) {
        float px = piece.x;
        float py = piece.y;
        // Type 5 pieces are not drawn; other types use their variant as the column into the food
        // sprite table.
        if (piece.type != 5) {
            piece.type %= 6;
            Image image = Food.images[piece.type][piece.variant];
            float drawX = offsetX + (px - piece.width / 2.0F) * Game.scale;
            float drawY = offsetY + (py - piece.height / 2.0F) * Game.scale;
            Renderer.drawTexture(image, drawX, drawY, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F);
        }
    }

    public static void drawFlash(Flash flash) {
        if (flash.elapsed >= 300) {
            return;
        }
        // The frame advances every 60 ms through five frames, and drawing stops once elapsed
        // reaches 300; here only the first frame of a type-5 flash sets a colour.
        int frame = flash.elapsed / 60 % 5;
        if (flash.type == 5) {
            switch (frame) {
                case 0:
                    Renderer.setColor(-1593835521);
                    break;
                default:
                    break;
            }
        }
    }

    public static void drawSplash(Splash splash) {
        if (splash.elapsed >= 200) {
            return;
        }
        int frame = splash.elapsed / 40 % 5;
        Image image = Splash.frames[frame];
        // The position does not use the splash's own location and centres a 48-unit square on the
        // origin: a scale of 0.4 gives -0.4 * 48 / 2 = -9.6 on both axes.
        float scaleX = 0.0F - Game.scale * 48.0F / 2.0F;
        float scaleY = 0.0F - Game.scale * 48.0F / 2.0F;
        Renderer.drawTexture(image, scaleX, scaleY, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F);
    }
}
