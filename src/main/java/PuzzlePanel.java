import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Klasa predstavlja jednu komponentu sa narezanom slikom
 */
public class PuzzlePanel extends Panel {

    static final boolean DEBUG = false;
    public static final String PUZZLE_FINISHED = "puzzleFinished";
    /*
    Instanca klase PuzzleRep. Sadrži stanje slagalice.
     */
    public PuzzleRep puzzleRep;
    /*
    Polje slika od kojih se sastoji slagalica (svaka na individualnom indexu polja)
     */
    public Image pieces[];
    /*
    Polje platna za crtanje, od kojih svako sadrži dio slagalice
     */
    public Canvas boxes[][];
    /*
    Glavna slika koja se reže na komade
     */
    public Image image;
    /*
    Broj stupaca i redaka slagalice
     */
    private int cols, rows;

    /**
     * Klasa PieceCanvas predstavlja klasu jednog komada slagalice.
     */

    static class PieceCanvas extends Canvas {

        private PuzzlePanel panel;
        private int row, col;

        /**
         * Konstruktor ove klase.
         */

        PieceCanvas(PuzzlePanel panel, int row, int col) {
            this.panel = panel;
            this.row = row;
            this.col = col;
            // Every canvas gets its own listener, so a click always reports this canvas's row and
            // column.
            this.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    click();
                }

            });
        }

        /**
         * Nadjačava metodu paint
         */
        public void paint(Graphics gg) {
            int n;


            // Pieces are split lazily on the first paint, once the layout has sized the panel.
            // After that they are reused.
            if (panel.pieces == null)
                panel.setImage(panel.image);

            // The free cell is left to the default Canvas paint, so it shows as an empty square.
            if ((n = panel.puzzleRep.at(row, col)) == PuzzleRep.FREE)
                super.paint(gg);
            else
                gg.drawImage(panel.pieces[n], 0, 0, this);
        }

        /**
         * Ovo je metoda koju poziva engine za reagiranje na klikanje.
         * Klik simulira pokret, ako je pokret legalan.
         */

        public void click() {
            // Read the free position before move(), because a legal move turns this canvas's cell
            // into the free one. Both the old free cell and this cell must be redrawn.
            int freeRow = panel.puzzleRep.getFreeRow();
            int freeCol = panel.puzzleRep.getFreeCol();

            // An illegal click changes nothing: no repaint and no move count.
            if (panel.puzzleRep.move(row, col)) { // move legal
                // osvježi crtež
                panel.boxes[freeRow][freeCol].setVisible(false);
                panel.boxes[freeRow][freeCol].repaint();
                panel.boxes[freeRow][freeCol].setVisible(true);
                panel.boxes[freeRow][freeCol].repaint();
                this.setVisible(false);
                this.repaint();
                this.setVisible(true);
                this.repaint();

                // Prikaži broj pokreta; ako je slagalica završena, obavijesti korisnika.
                ((Puzzle) getParent().getParent()).displayMove(panel.puzzleRep.getMove());
                if (panel.puzzleRep.isFinished()) {
                    ((Puzzle) getParent().getParent()).finished();
                }
            }
        }

    }

    /**
     * Konstruktor ove klase. Argumenti su:
     *
     * @param image -- slika
     * @param cols  -- broj stupaca
     * @param rows  -- broj redaka
     */

    public PuzzlePanel(Image image, int cols, int rows) {
        super();

        puzzleRep = new PuzzleRep(rows, cols);
        // Shuffles by (rows*cols)^2 legal moves from the solved layout, so the result stays
        // solvable. For example, 3x3 gives 81 moves.
        puzzleRep.shuffle(rows * cols * rows * cols);
        this.image = image; //set image
        pieces = null; //init pieces to null
        this.cols = cols; //set global column variable
        this.rows = rows; // set global row variable
        boxes = new Canvas[rows][cols]; //allocate space for canvas array


        // GridLayout fills cells row by row, so adding in row/column order puts boxes[row][col] at
        // that grid cell.
        setLayout(new GridLayout(rows, cols)); //init layout

        for (int row = 0; row < rows; row++) //for each row/column init canvas
            for (int col = 0; col < cols; col++)
                add(boxes[row][col] = new PieceCanvas(this, row, col));
        enableEvents(AWTEvent.ACTION_EVENT_MASK);
    }


    /**
     * Metoda splita sliku uzetu kao argument u broj komada
     * određen brojem redaka i stupaca.
     *
     * @param img slika
     */
    public void setImage(Image img) {
        pieces = ImageSplit.split(this, img, rows, cols);
    }
}
