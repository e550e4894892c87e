/*
 * Repairs a board that has no moves by recoloring a few balls so that a ball and two of its
 * neighbouring balls end up one color, with a joker (-1) matching any color. fixZeroMoves turns
 * the given positions into grid points and searches the area around them through findBestRecolor.
 * If nothing is found and the fallback is allowed, it repeats the search over every ball on the
 * board. findBestRecolor walks each cell's neighbour pairs from getNeighbours, builds candidate
 * recolorings and ranks them. The winner's points are then painted with setBallColor, and shuffles
 * from the shared Random decide among equally ranked options.
 */
package app.game.level;

import android.annotation.SuppressLint;

import app.core.AppBootstrap;
import app.game.board.GridCells;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

@SuppressLint("UseSparseArrays")
public class GridFixer {

    public final Board field;
    public final BoardGrid board;
    /**
     * Mutable copy of the outer cell vectors. findBestRecolor reshuffles it for each cell, which
     * sets the order in which getNeighbours returns points.
     */
    public final ArrayList<GridCells.Cell> directions;
    public final Random random;
    /**
     * Counts the times fixZeroMoves fell back to the whole-board search, whether or not that
     * search found an option.
     */
    public int fallbackCount = 0;

    public GridFixer(Board field, BoardGrid board, Random random) {
        this.field = field;
        this.board = board;
        this.directions = new ArrayList<GridCells.Cell>();
        // The vectors are copied into a new list, so shuffling directions leaves
        // GridCells.outerCells untouched.
        for (GridCells.Cell direction : GridCells.outerCells) {
            directions.add(direction);
        }
        this.random = random;
    }

    /**
     * Returns the best recoloring over every cell in among and each unordered pair of its ball
     * neighbours, or null if none exists. Only points in fallbackTarget may be recolored.
     * Candidates rank first by higher score, then by fewer points changed, then with keepColor
     * false ahead of the joker options. On a full tie the one met first stays, and the shuffles
     * make that order random.
     */
    public final RecolorOption findBestRecolor(Set<GridPoint> among, Set<GridPoint> fallbackTarget) {
        ArrayList<GridPoint> arr = new ArrayList<GridPoint>(among);
        // Shuffling the cells here, and the directions for each cell, randomizes which of several
        // equally ranked options is met first.
        Collections.shuffle(arr, random);
        Candidate best = null;
        for (GridPoint cell : arr) {
            Collections.shuffle(directions, random);
            List<GridPoint> neighbours = getNeighbours(cell);
            for (int i = 0; i < neighbours.size(); i += 1) {
                GridPoint cell1 = neighbours.get(i);
                for (int j = i + 1; j < neighbours.size(); j += 1) {
                    GridPoint cell2 = neighbours.get(j);
                    // -1 marks a joker
                    int color0 = field.getValue(cell.column, cell.row);
                    int color1 = field.getValue(cell1.column, cell1.row);
                    int color2 = field.getValue(cell2.column, cell2.row);
                    // These state checks reject a joker at the centre and a pair of two joker
                    // neighbours.
                    AppBootstrap.checkState(color0 != -1, "No recoloring needed");
                    AppBootstrap.checkState(color1 != -1 || color2 != -1,
                        "No recoloring needed");

                    ArrayList<Candidate> options = new ArrayList<Candidate>();
                    GridPoint[] points = {cell, cell1, cell2};
                    // maxScore counts the triple's points outside fallbackTarget, so triples that
                    // reach past the cells being fixed rank higher. Example: cell and cell2
                    // targeted and cell1 not gives 1. When among equals fallbackTarget, every
                    // candidate scores 0.
                    int maxScore = 0;
                    for (GridPoint point : points) {
                        if (!fallbackTarget.contains(point)) {
                            maxScore++;
                        }
                    }
                    // With one joker neighbour, changing a single ball makes the triple one color.
                    // Either the centre takes the other neighbour's color, or that neighbour takes
                    // the centre's color, and both options are marked keepColor.
                    if (color1 == -1) {
                        if (fallbackTarget.contains(cell)) {
                            options.add(Candidate.create(color2, maxScore, true, cell));
                        }
                        if (fallbackTarget.contains(cell2)) {
                            options.add(Candidate.create(color0, maxScore, true, cell2));
                        }
                    }
                    if (color2 == -1) {
                        if (fallbackTarget.contains(cell)) {
                            options.add(Candidate.create(color1, maxScore, true, cell));
                        }
                        if (fallbackTarget.contains(cell1)) {
                            options.add(Candidate.create(color0, maxScore, true, cell1));
                        }
                    }
                    // Example with all three targeted and colors 2, 3, 3. The options are cell to
                    // 3, {cell, cell1} to 3, {cell, cell2} to 3 and {cell1, cell2} to 2. The
                    // one-point option then wins on size.
                    if (color1 != -1 && color2 != -1) {
                        AppBootstrap.checkState(color1 != -1 && color2 != -1 &&
                            color0 != -1, "unexpected joker color");
                        if (fallbackTarget.contains(cell)) {
                            // When the centre may change, each branch picks the color that makes
                            // all three equal. It changes the centre as well only when a lone
                            // neighbour would not already match it.
                            if (color1 == color2) {
                                options.add(Candidate.create(color1, maxScore, false, cell));
                            }
                            if (fallbackTarget.contains(cell1)) {
                                if (color2 != color0) {
                                    options.add(Candidate.create(color2, maxScore, false, cell, cell1));
                                } else {
                                    options.add(Candidate.create(color2, maxScore, false, cell1));
                                }
                            }
                            if (fallbackTarget.contains(cell2)) {
                                if (color1 != color0) {
                                    options.add(Candidate.create(color1, maxScore, false, cell, cell2));
                                } else {
                                    options.add(Candidate.create(color1, maxScore, false, cell2));
                                }
                            }
                            if (fallbackTarget.contains(cell1) && fallbackTarget.contains(cell2)) {
                                options.add(Candidate.create(color0, maxScore, false, cell1, cell2));
                            }
                        } else {
                            // If the centre is fixed, neighbours can only move to its color, and a
                            // single neighbour is changed only when the other one already matches.
                            if (fallbackTarget.contains(cell1) && color0 == color2) {
                                options.add(Candidate.create(color0, maxScore, false, cell1));
                            }
                            if (fallbackTarget.contains(cell2) && color0 == color1) {
                                options.add(Candidate.create(color0, maxScore, false, cell2));
                            }
                            if (fallbackTarget.contains(cell1) && fallbackTarget.contains(cell2)) {
                                options.add(Candidate.create(color0, maxScore, false, cell1, cell2));
                            }
                        }
                    }
                    // This triple's candidates are shuffled before being compared with the best so
                    // far.
                    ArrayList<Candidate> opts = new ArrayList<Candidate>(options);
                    Collections.shuffle(opts, random);
                    for (Candidate opt : opts) {
                        boolean isBetter;
                        if (best == null) {
                            isBetter = true;
                        } else if (opt.score != best.score) {
                            isBetter = opt.score > best.score;
                        } else if (opt.option.points.size() != best.option.points.size()) {
                            isBetter = opt.option.points.size() < best.option.points.size();
                        } else if (opt.keepColor != best.keepColor) {
                            isBetter = !opt.keepColor;
                        } else {
                            isBetter = false;
                        }
                        if (isBetter) {
                            best = opt;
                        }
                    }
                }
            }
        }
        return best == null ? null : best.option;
    }

    /**
     * Applies the best recoloring for the given positions and returns true, or false when no
     * option was found. The first search scans the positions plus their ball neighbours but
     * changes only the positions. If that finds nothing and allowRecoloringJokers is set, a second
     * search lets any ball be both scanned and changed.
     */
    public boolean fixZeroMoves(List<Board.Cell> positions, boolean allowRecoloringJokers) {
        h.d.a.e_2.a_4.d("y0", "Fixing zero moves grid (fallback: " + allowRecoloringJokers + "):\n" + field);
        Set<GridPoint> cells = toPoints(positions);
        // Neighbours join the area so that triples centred next to a position can still recolor
        // that position.
        HashSet<GridPoint> area = new HashSet<GridPoint>();
        for (GridPoint cell : cells) {
            area.add(cell);
            area.addAll(getNeighbours(cell));
        }
        RecolorOption option = findBestRecolor(area, cells);
        if (option == null && allowRecoloringJokers) {
            // In the fallback every ball is both scanned and changeable, so all scores are 0 and
            // ranking falls to size and keepColor.
            Set<GridPoint> otherCells = toPoints(field.getBalls());
            option = findBestRecolor(otherCells, otherCells);
            fallbackCount += 1;
        }
        if (option != null) {
            // Every point of the chosen option gets the same color.
            for (GridPoint cell : option.points) {
                field.setBallColor(cell, option.color);
            }
            return true;
        }
        return false;
    }

    /**
     * Lists the ball cells one direction vector away, in the current order of directions. Null
     * lookups are skipped and non-ball cells are left out.
     */
    public final List<GridPoint> getNeighbours(GridPoint cell) {
        List<GridPoint> neighbours = new ArrayList<GridPoint>();
        for (GridCells.Cell vector : directions) {
            GridPoint point = board.cellAtOrNull(cell.column + vector.dx, cell.row + vector.dy);
            if (point != null && field.isBall(point.column, point.row)) {
                neighbours.add(point);
            }
        }
        return neighbours;
    }

    /**
     * Looks up the board's grid point from each cell's getStrength and getSlot values and gathers
     * them in a set.
     */
    public final Set<GridPoint> toPoints(List<Board.Cell> cells) {
        HashSet<GridPoint> points = new HashSet<GridPoint>();
        for (Board.Cell cell : cells) {
            points.add(board.cellAt(cell.getStrength(), cell.getSlot()));
        }
        return points;
    }

    /**
     * Pairs a recoloring with its ranking data: the triple's maxScore, and keepColor, which is set
     * true only for the joker options.
     */
    public static class Candidate {

        public final RecolorOption option;
        public final int score;
        public final boolean keepColor;

        public Candidate(RecolorOption option, int score, boolean keepColor) {
            this.option = option;
            this.score = score;
            this.keepColor = keepColor;
        }

        /**
         * Wraps the given points in a new HashSet for the option.
         */
        public static Candidate create(int color, int score, boolean keepColor, GridPoint... points) {
            return new Candidate(new RecolorOption(new HashSet<GridPoint>(Arrays.asList(points)), color), score, keepColor);
        }
    }

    /**
     * The points to recolor and the color they all receive; equality and the hash both cover the
     * two fields.
     */
    public static class RecolorOption {

        public final Set<GridPoint> points;
        public final int color;

        public RecolorOption(Set<GridPoint> points, int color) {
            this.points = points;
            this.color = color;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (RecolorOption.class != obj.getClass()) {
                return false;
            }
            RecolorOption other = (RecolorOption) obj;
            if (color != other.color) {
                return false;
            }
            if (points == null) {
                if (other.points != null) {
                    return false;
                }
            } else if (!points.equals(other.points)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + color;
            result = prime * result + ((points == null) ? 0 : points.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return new StringBuilder("RecolorOption [points=").append(points).append(", color=").append(color).append("]").toString();
        }
    }
}
