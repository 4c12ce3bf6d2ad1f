/*
 * Checks that splitting a 300x200 picture of six coloured 100x100 blocks gives six pieces, each
 * showing the block it was cut from, taken row by row.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import org.junit.Test;

/**
 * Test rezanja slike na komade.
 */
public class ImageSplitTest {

    @Test
    public void everyPieceIsCutFromItsOwnPart() throws Exception {
        BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        for (int n = 0; n < 6; n++) {
            g.setColor(new Color(40 * n, 255 - 40 * n, 100));
            // Block n sits at column n % 3 and row n / 3, so block 4 starts at (100, 100) and has
            // colour (160, 95, 100).
            g.fillRect(n % 3 * 100, n / 3 * 100, 100, 100);
        }
        Canvas c = new Canvas();
        c.setSize(150, 100);

        Image[] pieces = ImageSplit.split(c, img, 2, 3);
        assertEquals(6, pieces.length);
        MediaTracker tracker = new MediaTracker(c);
        for (Image piece : pieces)
            tracker.addImage(piece, 0);
        // The pieces may load asynchronously, so this waits until their pixels are available
        // before drawing them.
        tracker.waitForAll();
        for (int n = 0; n < 6; n++) {
            BufferedImage out = new BufferedImage(49, 49, BufferedImage.TYPE_INT_RGB);
            out.getGraphics().drawImage(pieces[n], 0, 0, null);
            assertEquals(new Color(40 * n, 255 - 40 * n, 100).getRGB(), out.getRGB(40, 40));
        }
    }
}
