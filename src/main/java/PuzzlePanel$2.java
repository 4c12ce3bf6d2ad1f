/*
 * Mouse listener that hands each click on a puzzle piece to its stored canvas.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

 final class PuzzlePanel$2 extends MouseAdapter {
                    final private PuzzlePanel.PieceCanvas	canvas;

                    public void
                    mouseClicked (MouseEvent e) {
                        canvas.click();
                    }

                    /**
                     * The stored canvas is the only target of every click this listener receives.
                     */
                    PuzzlePanel$2 (PuzzlePanel.PieceCanvas	canvas) {
                        this.canvas = canvas;
                    }
                }
