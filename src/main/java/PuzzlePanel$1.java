/*
 * Mouse listener that forwards each mouse click to the puzzle piece canvas it was built with.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PuzzlePanel$1 extends MouseAdapter {
                    final private PuzzlePanel.PieceCanvas	canvas;

                    public void
                    mouseClicked (MouseEvent e) {
                        // The canvas itself decides whether the move is legal.
                        canvas.click();
                    }

                    PuzzlePanel$1 (PuzzlePanel.PieceCanvas	canvas) {
                        this.canvas = canvas;
                    }
                }
