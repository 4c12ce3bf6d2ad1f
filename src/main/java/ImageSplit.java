import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

/**
 * Klasa za rezanje pozadinske slike na komade.
 */


public class ImageSplit {

    static final boolean DEBUG = false;

    /**
     * Funkcija za dijeljenje slike na manje komade.
     * Parametri su:
     *
     * @param rows, broj redaka
     * @param cols, broj stupaca
     * @param c,    komponenta za crtanje
     * @param img,  slika koja se reže na komade
     **/

    public static Image[] split(Component c, Image img, int rows, int cols) {

        Image pieces[] = new Image[rows * cols];
        Toolkit tk = Toolkit.getDefaultToolkit();
        // Integer division drops leftover pixels. For example, 403 px over 4 columns gives 100 px
        // pieces, and the last 3 px are never used.
        int width = img.getWidth(c) / cols;
        int height = img.getHeight(c) / rows;
        // Pieces are scaled to the component's size at call time. They are not rescaled if the
        // component is resized later.
        Dimension d = c.getSize();
        int i, j, n;

        // Dohvati pojedinačne slike koje odgovaraju komadima slagalice.
        for (i = 0; i < rows; i++)
            for (j = 0; j < cols; j++) {
                // Row-major index. Piece n comes from row n / cols and column n % cols, which
                // matches PuzzleRep numbering.
                n = j + i * cols;
                // Izreži komad iz slike i skaliraj ga na veličinu jednog polja komponente.
                pieces[n] = tk.createImage(new FilteredImageSource(
                        img.getSource(), new CropImageFilter(j * width,
                        i * height, width - 1, height - 1))).getScaledInstance(d.width / cols - 1,
                        d.height / rows - 1, Image.SCALE_DEFAULT);
            }

        return pieces;
    }

}
