/*
 * Drives the game through real windows. One test starts it from a picture file and checks the
 * board size, the box positions and the move line. Another runs it in a separate JVM to check that
 * it exits on bad input. Two more send clicks and check both the model and the move line. The
 * window field holds the frame under test and is disposed after each test; the panel and the move
 * line are found by type among the frame's children.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;

/**
 * Testovi igre kroz pravi prozor: pokretanje, pomicanje komada i završetak.
 */
public class PuzzleTest {

    private Puzzle window;

    @After
    public void close() {
        // Disposing releases the window so that frames do not pile up across tests; the field
        // stays null if a test fails before opening one.
        if (window != null)
            window.dispose();
    }

    private PuzzlePanel panel() {
        for (Component c : window.getComponents())
            if (c instanceof PuzzlePanel)
                return (PuzzlePanel) c;
        return null;
    }

    private String movesLine() {
        for (Component c : window.getComponents())
            if (c instanceof Label)
                return ((Label) c).getText();
        return null;
    }

    /** Klik mišem na polje (row, col), isporučen kroz red događaja. */
    private void click(int row, int col) throws Exception {
        Component box = panel().boxes[row][col];
        // invokeAndWait returns only after the click has been handled, so the assertions see its
        // effect.
        EventQueue.invokeAndWait(() -> box.dispatchEvent(new MouseEvent(box, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    }

    @Test
    public void startOpensBoardOfPictureSize() throws Exception {
        File file = File.createTempFile("slika", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", file);

        // main keeps no reference to the frame it opens, so it is searched for among all frames,
        // skipping disposed ones left by earlier tests.
        Puzzle.main(new String[]{file.getPath(), "4", "2"});
        for (Frame f : Frame.getFrames())
            if (f instanceof Puzzle && f.isDisplayable())
                window = (Puzzle) f;

        PuzzlePanel panel = panel();
        assertEquals(new Dimension(300, 200), panel.getSize());
        // With 4 columns over 300 pixels and 2 rows over 200 pixels, each box is 75 by 100, so row
        // 1, column 3 starts at (225, 100).
        assertEquals(new Point(225, 100), panel.boxes[1][3].getLocation());
        int free = 0;
        for (int row = 0; row < 2; row++)
            for (int col = 0; col < 4; col++)
                if (panel.puzzleRep.at(row, col) == PuzzleRep.FREE)
                    free++;
        assertEquals(1, free);
        assertEquals("Broj pokreta: 0", movesLine());
    }

    @Test
    public void startWithoutReadablePictureFails() throws Exception {
        assertStartFails();
        File text = File.createTempFile("nije", ".png");
        text.deleteOnExit();
        Files.writeString(text.toPath(), "nije slika");
        assertStartFails(text.getPath());
    }

    private static void assertStartFails(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "Puzzle"));
        command.addAll(List.of(args));
        // A separate JVM is needed because main calls System.exit, which would end the test run.
        Process p = new ProcessBuilder(command).start();
        // Standard error is read before waiting, so the child cannot block on a full pipe.
        String err = new String(p.getErrorStream().readAllBytes());
        assertEquals(1, p.waitFor());
        assertEquals(err, 1, err.lines().count());
    }

    @Test
    public void clickBesideFreeCellSlidesPiece() throws Exception {
        window = new Puzzle(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), 3, 3);
        PuzzleRep rep = panel().puzzleRep;
        rep.init();

        click(0, 0);
        // Neither a cell far from the free cell nor the free cell itself moves anything.
        click(2, 2);
        assertEquals(0, rep.at(0, 0));
        assertEquals(PuzzleRep.FREE, rep.at(2, 2));
        assertEquals("Broj pokreta: 0", movesLine());

        click(2, 1);
        assertEquals(7, rep.at(2, 2));
        assertEquals(PuzzleRep.FREE, rep.at(2, 1));
        assertEquals("Broj pokreta: 1", movesLine());
    }

    @Test
    public void lastMoveTellsPuzzleIsSolved() throws Exception {
        window = new Puzzle(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), 3, 3);
        PuzzleRep rep = panel().puzzleRep;
        rep.init();
        // This move goes straight to the model, so the count becomes 1 but the label is not
        // updated; the click then slides piece 7 back, solving the puzzle in 2 moves.
        rep.move(2, 1);

        click(2, 2);
        assertTrue(rep.isFinished());
        assertEquals("Slagalica je složena u 2 pokreta!", movesLine());
    }
}
