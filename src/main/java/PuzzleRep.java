import java.util.Random;

/**
 * Klasa PuzzleRep sadrži pravila i stanje slagalice, bez interakcije s GUI-jem.
 * Klasa PuzzlePanel je koristi za obradu korisničkih poteza na komadima slagalice.
 */

public class PuzzleRep {
    static final boolean DEBUG = false;
    /**
     * Varijable rows i cols predstavljaju broj redova i stupaca koji čine
     * mrežu slagalice.
     */
    private int rows, cols;
    /**
     * Broj komada na svakoj poziciji mreže; FREE označava prazno mjesto.
     **/
    private int pieceNo[][];
    /**
     * freeRow i freeCol su cjelobrojne varijable koje predstavljaju trenutnu
     * lokaciju praznog mjesta.
     */
    private int freeRow, freeCol;
    /**
     * Konstanta koja označava prazno mjesto (-1, minus 1).
     */
    public static final int FREE = -1;
    /**
     * privatna cjelobrojna varijabla koja predstavlja broj odigranih pokreta
     */
    private int move;

    /**
     * Konstruktor ove klase. Argumenti su:
     *
     * @param rows -- broj redaka
     * @param cols -- broj stupaca
     **/
    PuzzleRep(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        pieceNo = new int[rows][cols];

        init();
    }


    /**
     * Metoda init postavlja komade u složeni raspored, s praznim mjestom u donjem desnom kutu.
     */
    public void init() {
        // Numbers pieces 0 to rows*cols-1 in row-major order. The last number is then overwritten
        // by FREE, so pieces run 0 to rows*cols-2.
        int number = 0;
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++)
                pieceNo[i][j] = number++;

        this.freeRow = rows - 1; // init freerow to last row
        this.freeCol = cols - 1; //init freecol to last col
        pieceNo[freeRow][freeCol] = FREE; //means there is nothing useful here
    }


    /**
     * isFinished metoda provjerava je li slagalica složena.
     * Slagalica je složena kada je svaki komad na svojoj poziciji; posljednja
     * pozicija se ne provjerava.
     */
    public boolean isFinished() {
        int number = 0; //init number var to 0

        // The last cell holds FREE (-1) when solved and never equals its number, so it is skipped.
        // If every other cell matches, the free cell can only be the last one.
        for (int i = 0; i < rows; i++) { //for each row
            for (int j = 0; j < cols; j++)  //for each col
                if (pieceNo[i][j] != number++)  //if there is a misplaced piece, and it is not in last position
                    if (i < rows - 1 || j < cols - 1) //return false, not finished
                        return false;
        } //end for


        return true; //otherwise return true as puzzle is finished.
    } //end method


    /**
     * Metoda performMove premješta komad s dane pozicije na prazno mjesto,
     * a dana pozicija postaje novo prazno mjesto.
     *
     * @param freeRow -- red
     * @param freeCol -- stupac
     **/

    protected void performMove(int freeRow, int freeCol) {
        // No adjacency or bounds check is done here. Callers must pass a cell next to the free
        // one: move() checks this, and shuffle() bounds-checks its neighbours.
        pieceNo[this.freeRow][this.freeCol] = pieceNo[freeRow][freeCol]; // postavi old free piece no to this piece no
        pieceNo[freeRow][freeCol] = FREE; //postavi this piece no FREE, implying no available position
        this.freeRow = freeRow; //zamjeni vrijednost redaka sa parametrom
        this.freeCol = freeCol;  //zamjeni stupca  sa parametrom
    }


    /**
     * Metoda koja izmiješa raspored nasumičnim legalnim pokretima.
     *
     * @param n, broj pokreta kojima se izmiješa raspored
     */

    public void shuffle(int n) {
        Random gen = new Random(); //new local variable
        int i;
        for (i = 0; i < n; i++) {

            int r, c;
            // Masking with 3 keeps the two low bits, giving 0 to 3 even for negative nextInt()
            // values.
            switch (gen.nextInt() & 3) { // nasumični smjer pomaka
                case 0:
                    r = freeRow - 1;
                    c = freeCol;
                    break;
                case 1:
                    r = freeRow;
                    c = freeCol + 1;
                    break;
                case 2:
                    r = freeRow + 1;
                    c = freeCol;
                    break;
                default:
                    r = freeRow;
                    c = freeCol - 1;
                    break;
            } //end switch statement

            // Provjera da li je drugi red i stupac izvan granica polja
            if (r < 0 || r >= rows || c < 0 || c >= cols)
                i--;
            else
                performMove(r, c);
        }

        // Shuffle moves are not counted as player moves.
        move = 0; // nema pokreta jer je jos uvijek neodigran
        return; //end work of method
    }

    /**
     * Metoda koja vraća broj komada na danoj poziciji slagalice.
     *
     * @param row  red
     * @param col, stupac
     */

    public int at(int row, int col) {
        // There is no bounds check. Indices outside the grid throw ArrayIndexOutOfBoundsException.
        return pieceNo[row][col]; //return piece in position (row,col) on board
    }

    /**
     * metoda koja pokušava pomaknuti komad slagalice s lokacije
     * određene redom i stupcem u parametrima na prazno mjesto.
     * Pokret je legalan samo ako je komad susjedan praznom mjestu.
     * <p>
     * Parametri
     *
     * @param row -- redak
     * @param col -- stupac
     */

    public boolean move(int row, int col) {

// test da li je pokret legalan

        if ((row == freeRow && (col == freeCol + 1 || col == freeCol - 1))

                || (col == freeCol && (row == freeRow + 1 || row == freeRow - 1))) //pokret legalan, pokreni piece
        {

// pokreni slagalicu
            performMove(row, col);
            // Only legal moves made through move() are counted.
            move++;

            return true;
        }//end if, pokret legalan

        return false;

    }

    /**
     * metoda koja vraća red praznog mjesta.
     */

    public int getFreeRow() {
        return freeRow;
    }

    /**
     * metoda koja vraća stupac praznog mjesta.
     */

    public int getFreeCol() {
        return freeCol;
    }

    /**
     * Metoda koja vraća broj odigranih pokreta.
     */

    public int getMove() {
        return move;
    }
}
