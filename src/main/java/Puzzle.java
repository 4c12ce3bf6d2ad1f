import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Glavni prozor slagalice. Sadrži ploču (PuzzlePanel) i redak s brojem pokreta.
 */

public class Puzzle extends Frame {

    /*
    Ploča slagalice
     */
    private PuzzlePanel panel;
    /*
    Redak ispod ploče koji prikazuje broj pokreta
     */
    private Label moves;

    /**
     * Konstruktor ove klase. Ploča je veličine slike. Argumenti su:
     *
     * @param image -- slika
     * @param cols  -- broj stupaca
     * @param rows  -- broj redaka
     */

    public Puzzle(Image image, int cols, int rows) {
        super("Slagalica");
        panel = new PuzzlePanel(image, cols, rows);
        panel.setPreferredSize(new Dimension(image.getWidth(this), image.getHeight(this)));
        moves = new Label();
        add(panel, BorderLayout.CENTER);
        add(moves, BorderLayout.SOUTH);
        displayMove(0);

        // Zatvaranje prozora završava program.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        pack();
        setVisible(true);
    }

    /**
     * Prikazuje broj odigranih pokreta.
     *
     * @param move broj pokreta
     */

    public void displayMove(int move) {
        moves.setText("Broj pokreta: " + move);
    }

    /**
     * Obavještava korisnika da je slagalica složena i u koliko pokreta.
     */

    public void finished() {
        moves.setText("Slagalica je složena u " + panel.puzzleRep.getMove() + " pokreta!");
    }

    /**
     * Pokreće igru. Argumenti su: datoteka sa slikom, te broj stupaca i redaka (zadano 3 i 3).
     */

    public static void main(String[] args) {
        if (args.length == 0) {
            System.err.println("Uporaba: java Puzzle <slika> [stupci retci]");
            System.exit(1);
        }
        Image image;
        try {
            image = ImageIO.read(new File(args[0]));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            System.err.println("Datoteka " + args[0] + " nije slika koja se može pročitati.");
            System.exit(1);
        }
        int cols = args.length > 1 ? Integer.parseInt(args[1]) : 3;
        int rows = args.length > 2 ? Integer.parseInt(args[2]) : 3;
        new Puzzle(image, cols, rows);
    }
}
