/*
 * Turns counts of large and small entries in four groups (pocket, slot, rec, card), plus press
 * count, size and fullscreen, into weighted integer shares and then into float fractions of
 * average. The constructor picks one layout case from the input mix and fills three totals
 * (primaryCount, secondaryCount, totalSize) and each kind's share of them; a large entry weighs
 * twice a small one whenever both kinds are present. Helpers run in order: primary shares, then
 * secondary shares, then computeSpan for totalSize, then the distribute and average methods that
 * read it. Unhandled mixes zero the counts and clear enabled.
 */
package app.elnoro;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import calc.Quantizer;
import util.Ratios;
import app.heir.ui.Relation;

public final class ElnoRoLayout implements Relation {
    /**
     * Each ratio field holds average times a share field divided by the total that share came
     * from, rounded to at most two decimals at the end of the constructor; ratioC uses
     * fadeOutCountA over primaryCount.
     */
    public final float ratioC;
    public final float ratioD;
    /**
     * A quarter of secondaryCount per size unit; set only in branches where size is above zero,
     * otherwise 0.
     */
    public int columnBase;
    /**
     * A quarter of the final totalSize per size unit, set in sized branches only after totalSize
     * has been scaled back to its full value.
     */
    public int extraBase;
    /**
     * The list handed to the constructor, returned as is by getMembers; no copy is made, so
     * changes made through either reference are seen through both.
     */
    public final ArrayList items;
    /**
     * Unlike the other ratios, ratioA uses rowBase, the size quarter of primaryCount.
     */
    public final float ratioA;
    /**
     * Average times primaryBase over primaryCount; 0 whenever primaryBase was never set.
     */
    public final float scaleA;
    public final float ratioB;
    public final float ratioG;
    public final float ratioE;
    public final float ratioI;
    public final float ratioH;
    public final float ratioF;
    public final float ratioW;
    public final float ratioV;
    public final float ratioK;
    public final float ratioM;
    public final float ratioJ;
    public final float ratioL;
    public final float ratioU;
    public final float ratioT;
    public final float ratioS;
    public final float ratioO;
    public final float ratioN;
    public final float ratioP;
    public final float ratioR;
    public final float ratioQ;
    public final float ratioY;
    public final float ratioX;
    /**
     * Set to 1 only by the case with a single large pocket and one press.
     */
    public byte flagSingle;
    /**
     * Half of primaryCount in the fullscreen paths, where counts are doubled; set only when
     * fullscreen is true, so scaleA is 0 otherwise.
     */
    public int primaryBase;
    /**
     * A quarter of primaryCount per size unit, set only when size is above zero.
     */
    public int rowBase;
    /**
     * Weighted total that every primary share is cut from; getTotal reports it and it is 0 for a
     * disabled layout.
     */
    public int primaryCount;
    /**
     * Per-entry primary shares: the A pair for large and small pockets (group 1 of
     * setPrimaryCounts), the B pair for large and small slots (group 2).
     */
    public int fadeInCountA;
    public int fadeInCountB;
    public int fadeOutCountA;
    public int fadeOutCountB;
    /**
     * Per-entry primary shares of large and small recs (the A pair, group 3) and cards (the B
     * pair, group 4).
     */
    public int stepInnerLeftA;
    public int stepInnerRightA;
    public int stepInnerLeftB;
    public int stepInnerRightB;
    /**
     * stepInnerTop and moveInnerRight hold per-cell secondary shares of large and small recs (A)
     * and cards (B), despite the move in the name.
     */
    public int stepInnerTopA;
    public int stepInnerTopB;
    /**
     * moveInnerLeft and moveInnerTop hold totalSize shares of large and small recs (A) and cards
     * (B); moveInnerRight belongs to the secondary shares.
     */
    public int moveInnerLeftA;
    public int moveInnerTopA;
    public int moveInnerLeftB;
    public int moveInnerTopB;
    public int moveInnerRightA;
    public int moveInnerRightB;
    /**
     * Intermediate slices of totalSize for recs and cards, averaged into the moveInner fields by
     * the distribute methods.
     */
    public int innerLeftSizeA;
    public int innerLeftSizeB;
    public int innerTopSizeA;
    public int innerTopSizeB;
    public int innerRightSizeA;
    public int innerRightSizeB;
    public int innerBottomSizeA;
    public int innerBottomSizeB;
    /**
     * Per-cell secondary shares for large and small pockets (A) and slots (B).
     */
    public int stepLeftA;
    public int stepRightA;
    public int stepLeftB;
    public int stepRightB;
    /**
     * totalSize shares for large and small pockets (A) and slots (B).
     */
    public int moveLeftA;
    public int moveRightA;
    public int moveLeftB;
    public int moveRightB;
    /**
     * Intermediate slices of totalSize for pockets and slots; the move fields are means of pairs
     * of these.
     */
    public int leftSizeA;
    public int leftSizeB;
    public int topSizeA;
    public int topSizeB;
    public int rightSizeA;
    public int rightSizeB;
    public int bottomSizeA;
    public int bottomSizeB;
    /**
     * Secondary and total counterparts of scaleA; each stays 0 when its total is 0.
     */
    public float scaleB;
    public float scaleC;
    /**
     * Third total, usually computeSpan of the primary and secondary counts; 0 whenever
     * secondaryCount is 0.
     */
    public int totalSize = 0;
    /**
     * In the fullscreen paths that set it, half of secondaryCount; otherwise 0, which makes scaleB
     * 0.
     */
    public int secondaryBase;
    public int secondaryCount;
    /**
     * In the fullscreen paths that set it, half of totalSize; otherwise 0, which makes scaleC 0.
     */
    public int tertiaryBase;
    public final boolean fullscreen;
    public final int id;
    /**
     * Cleared only for mixes no branch handles.
     */
    public boolean enabled = true;
    public String label;
    /**
     * The value every scale and ratio is a fraction of; returned by getAverage.
     */
    public final float average;

    /**
     * Branches test the counts with < 1 and > 0, so any value below 1 counts as absent. The chosen
     * branch fills the share fields and the tail converts them to ratios.
     */
    public ElnoRoLayout(int id, int size, boolean fullscreen, int pocket_large, int pocket_small, int slot_large, int slot_small, int press_large, float average, String label, int rec_large, int rec_small, int card_large, int card_small, ArrayList items) {
        this.id = id;
        this.fullscreen = fullscreen;
        this.label = label;
        this.average = average;
        this.items = items;
        // True when the rec and card counts add up to less than one; the first five branches,
        // which handle pockets, slots and presses, require it.
        boolean noSpareCards = rec_large + rec_small + card_large + card_small < 1;
        // True when no pocket, slot or press entry is present; the rec and card branches require
        // it.
        boolean noCells = pocket_large < 1 && pocket_small < 1 && slot_large < 1 && slot_small < 1 && press_large < 1;
        // Weighted pocket count: large entries count twice only when small ones exist too. 2 large
        // and 3 small give 7, 2 large alone give 2, 3 small alone give 3, none gives 0. countD,
        // countA and countB follow the same rule for slots, recs and cards.
        int countC = pocket_small > 0 && pocket_large > 0 ? pocket_large * 2 + pocket_small : pocket_small < 1 && pocket_large > 0 ? pocket_large : pocket_small;
        // Plain entry counts with no weighting; per-cell secondary shares are divided by these.
        int sumAB = pocket_small + pocket_large;
        int countD = slot_small > 0 && slot_large > 0 ? slot_large * 2 + slot_small : slot_small < 1 && slot_large > 0 ? slot_large : slot_small;
        int sumCD = slot_small + slot_large;
        // Cells across pockets and slots, the divisor for their per-cell secondary shares.
        int totalBC = sumAB + slot_small + slot_large;
        int countA = rec_small > 0 && rec_large > 0 ? rec_large * 2 + rec_small : rec_small < 1 && rec_large > 0 ? rec_large : rec_small;
        int sumEF = rec_small + rec_large;
        int countB = card_small > 0 && card_large > 0 ? card_large * 2 + card_small : card_small < 1 && card_large > 0 ? card_large : card_small;
        int sumGH = card_small + card_large;
        // Cells across recs and cards; without cards it equals sumEF.
        int totalAH = sumGH + rec_small + rec_large;
        // 2 when any small slot exists; it only multiplies moveLeftB, which is set only when a
        // large slot exists, so the doubling takes effect only with both slot kinds.
        int factor = slot_small > 0 ? 2 : 1;
        // 2 when both pocket kinds exist; it doubles the large pocket's slice in the single-slot
        // move values.
        int headScrollCount = pocket_small > 0 && pocket_large > 0 ? 2 : 1;
        // One large pocket with one press and nothing else, not fullscreen and no size:
        // primaryCount is 1 and every share stays at its default 0, so each ratio over
        // primaryCount comes out 0.
        if (noSpareCards && size < 1 && !fullscreen && pocket_large == 1 && pocket_small < 1 && slot_large < 1 && slot_small < 1 && press_large == 1) {
            this.primaryCount = 1;
            this.flagSingle = 1;
        } else if (noSpareCards && size < 1 && (pocket_large > 0 || pocket_small > 0) && slot_large < 1 && slot_small < 1 && press_large < 1) {
            // Pockets only, no size: shares use unit weights, so with both kinds primaryCount is
            // 2L+S, a large pocket gets 2, a small one 1, and each pocket cell gets 1 of
            // secondaryCount.
            this.fadeOutCountA = 0;
            this.fadeInCountA = 0;
            if (pocket_small > 0 && pocket_large > 0) {
                this.primaryCount = pocket_large * 2 + pocket_small;
                this.fadeInCountA = 2;
                this.fadeOutCountA = 1;
                this.stepLeftA = 1;
                this.stepRightA = 1;
                this.secondaryCount = sumAB;
                // With one large and one small pocket this is computeSpan(3, 2, 1, 1) = 12, which
                // distributePocket then splits.
                this.totalSize = computeSpan(this.primaryCount, sumAB, pocket_large, pocket_small);
                distributePocket(pocket_large, pocket_small, countC, sumAB);
            } else if (pocket_large > 0) {
                // A single pocket kind gets no secondary or total split, so secondaryCount and
                // totalSize stay 0 and only the primary share is set.
                this.primaryCount = pocket_large;
                this.fadeInCountA = 1;
                this.secondaryCount = 0;
                this.totalSize = 0;
                this.moveLeftA = 0;
                this.moveRightA = 0;
                this.stepLeftA = 0;
                this.stepRightA = 0;
            } else {
                this.primaryCount = pocket_small;
                this.secondaryCount = 0;
                this.totalSize = 0;
                this.moveLeftA = 0;
                this.moveRightA = 0;
                this.stepLeftA = 0;
                this.stepRightA = 0;
                this.fadeOutCountA = 1;
            }
            // Fullscreen keeps the computed values as bases and doubles the counts: with 2 large
            // pockets primaryCount goes from 2 to 4, so scaleA becomes average/4*2, half of
            // average.
            if (fullscreen && size < 1) {
                this.primaryBase = this.primaryCount;
                this.secondaryBase = this.secondaryCount;
                this.tertiaryBase = this.totalSize;
                this.primaryCount = this.primaryCount + this.primaryCount;
                this.secondaryCount = this.secondaryCount + this.secondaryCount;
                this.totalSize = this.totalSize + this.totalSize;
            }
        } else if (noSpareCards && !fullscreen && size > 0 && (pocket_large > 0 || pocket_small > 0) && slot_large < 1 && slot_small < 1 && press_large < 1) {
            // Pockets get three quarters of primaryCount and the last quarter is split per size
            // unit into rowBase: a primaryCount of 24 with size 2 would give pockets 18 and
            // rowBase 6/2 = 3.
            this.primaryCount = Quantizer.combine(size, 1, countC, 3, 4);
            setPrimaryCounts(pocket_large, pocket_small, countC, (this.primaryCount * 3) / 4, 1);
            this.rowBase = (this.primaryCount / 4) / size;
            // Secondary and total splits are made only when both pocket kinds exist; otherwise
            // secondaryCount, totalSize and extraBase stay 0.
            if (pocket_large > 0 && pocket_small > 0) {
                this.secondaryCount = Quantizer.combine(size, 1, sumAB, 3, 4);
                this.columnBase = (this.secondaryCount / 4) / size;
                int extraSpace = (this.secondaryCount * 3) / 4;
                if (pocket_large > 0) {
                    this.stepLeftA = extraSpace / sumAB;
                }
                if (pocket_small > 0) {
                    this.stepRightA = extraSpace / sumAB;
                }
                // totalSize is cut to its three-quarter pocket part so distributePocket works on
                // that part, then scaled back by 4/3. Integer division loses remainders: a span of
                // 10 becomes 10/4*3 = 6 for the distribution and 6*4/3 = 8 afterwards.
                this.totalSize = (computeSpan(this.primaryCount, this.secondaryCount, pocket_large, pocket_small) / 4) * 3;
                distributePocket(pocket_large, pocket_small, countC, sumAB);
                this.totalSize = (this.totalSize * 4) / 3;
                this.extraBase = (this.totalSize / 4) / size;
            }
        } else if (noSpareCards && size < 1 && ((pocket_large > 0 || pocket_small > 0) && ((slot_large > 0 || slot_small > 0) && press_large < 1))) {
            // Slots come first with 1 of 3 parts and pockets get 2 of 3; groups 2 and 1 route the
            // shares into the fade B and fade A fields.
            splitPrimaryTwo(countD, 1, countC, 2, 3, 3, 1, 2, slot_large, slot_small, pocket_large, pocket_small, 2, 1);
            // With exactly one slot the split is redone as 1 of 6 parts for the slot and 5 of 6
            // for pockets; the second call overwrites every field the first one set.
            if (sumCD == 1) {
                splitPrimaryTwo(countD, 5, countC, 1, 6, 6, 1, 5, slot_large, slot_small, pocket_large, pocket_small, 2, 1);
            }
            // Each pocket and slot cell gets one unit of secondaryCount, and each present kind's
            // step field records that unit.
            this.secondaryCount = totalBC;
            if (pocket_large > 0) {
                this.stepLeftA = 1;
            }
            if (pocket_small > 0) {
                this.stepRightA = 1;
            }
            if (slot_large > 0) {
                this.stepLeftB = 1;
            }
            if (slot_small > 0) {
                this.stepRightB = 1;
            }
            // Fullscreen doubles primary and secondary counts before totalSize is computed from
            // them.
            if (fullscreen && size < 1) {
                this.primaryBase = this.primaryCount;
                this.secondaryBase = totalBC;
                this.primaryCount = this.primaryCount + this.primaryCount;
                this.secondaryCount = totalBC + totalBC;
            }
            int openScrollCount = pocket_small > 0 && pocket_large > 0 ? 2 : 1;
            // Step and scroll weights are the large and small entry totals across pockets and
            // slots.
            this.totalSize = computeSpan(this.primaryCount, this.secondaryCount, pocket_large + slot_large, pocket_small + slot_small);
            // With one slot totalSize is multiplied by 6, so the sixths taken in
            // distributePocketSlot divide exactly.
            if (sumCD == 1) {
                this.totalSize *= 6;
            }
            // openScrollCount is passed as pocketFactor, which only the single-slot path of
            // distributePocketSlot reads.
            distributePocketSlot(pocket_large, pocket_small, slot_large, slot_small, openScrollCount, totalBC, sumCD);
            // The move values were already computed from the undoubled totalSize; doubling now and
            // taking half as tertiaryBase makes scaleC half of average.
            if (fullscreen && size < 1) {
                this.totalSize += this.totalSize;
                this.tertiaryBase = this.totalSize / 2;
            }
        } else if (noSpareCards && !fullscreen && size > 0 && (pocket_large > 0 || pocket_small > 0) && (slot_large > 0 || slot_small > 0) && press_large < 1) {
            // Several slots take a quarter of primaryCount and pockets half; a single slot takes an
            // eighth and pockets five eighths.
            if (sumCD > 1) {
                // Weights {6, 3, 3} over 12 apply to countC, size and countD; after the pocket and
                // slot shares, rowBase below reads the quarter left for size.
                this.primaryCount = Quantizer.combineAll(new int[]{countC, size, countD}, new int[]{6, 3, 3}, 12);
                setPrimaryCounts(slot_large, slot_small, countD, this.primaryCount / 4, 2);
                setPrimaryCounts(pocket_large, pocket_small, countC, this.primaryCount / 2, 1);
                this.secondaryCount = Quantizer.combine(size, 1, totalBC, 3, 4);
                this.totalSize = (computeSpan(this.primaryCount, this.secondaryCount, pocket_large, pocket_small) / 4) * 3;
            } else {
                // Weights {10, 2, 4} over 16 apply to countC, sumCD and size; sumCD is 1 here, and
                // setPrimaryCounts ignores count when only one slot kind is present.
                this.primaryCount = Quantizer.combineAll(new int[]{countC, sumCD, size}, new int[]{10, 2, 4}, 16);
                setPrimaryCounts(pocket_large, pocket_small, countC, (this.primaryCount / 8) * 5, 1);
                setPrimaryCounts(slot_large, slot_small, sumCD, this.primaryCount / 8, 2);
            }
            this.rowBase = (this.primaryCount / 4) / size;
            // Recomputed for both paths: three quarters go to the pocket and slot cells and the
            // remaining quarter per size unit becomes columnBase.
            this.secondaryCount = Quantizer.combine(size, 1, totalBC, 3, 4);
            int quarter = this.secondaryCount / 4;
            // Per-cell share of those three quarters: a secondaryCount of 40 with 3 cells gives
            // quarter 10 and 30/3 = 10. Both slot fields take it whichever slot kinds exist;
            // pocket fields only when their kind exists.
            int extraSpace2 = quarter * 3 / totalBC;
            this.stepLeftB = extraSpace2;
            this.stepRightB = extraSpace2;
            if (pocket_large > 0) {
                this.stepLeftA = extraSpace2;
            }
            if (pocket_small > 0) {
                this.stepRightA = extraSpace2;
            }
            this.columnBase = quarter / size;
            int pocketFactor = pocket_small > 0 && pocket_large > 0 ? 2 : 1;
            // Same three-quarter cut and 4/3 restore as in the sized pockets-only case;
            // distributePocketSlot works on the cut value.
            this.totalSize = (computeSpan(this.primaryCount, this.secondaryCount, pocket_large, pocket_small) / 4) * 3;
            distributePocketSlot(pocket_large, pocket_small, slot_large, slot_small, pocketFactor, totalBC, sumCD);
            this.totalSize = (this.totalSize * 4) / 3;
            this.extraBase = (this.totalSize / 4) / size;
        } else if (noCells && size < 1 && ((rec_large > 0 || rec_small > 0) && card_large < 1 && card_small < 1)) {
            // Recs only with both kinds: per-entry primary shares are 2 for a large and 1 for a
            // small rec, matching primaryCount 2L+S, and each rec cell gets 1 of secondaryCount.
            if (rec_small > 0 && rec_large > 0) {
                this.primaryCount = rec_large * 2 + rec_small;
                this.secondaryCount = sumEF;
                // With one large and one small rec: computeSpan(3, 2, 1, 1) = 12, and
                // distributeRec gives inner sizes 6, 8, 4 and 6 and moves 7 and 5.
                this.totalSize = computeSpan(this.primaryCount, sumEF, rec_large, rec_small);
                distributeRec(rec_large, rec_small, countA, sumEF);
                this.stepInnerRightA = 0;
                this.stepInnerLeftA = 0;
                if (rec_large > 0) {
                    this.stepInnerLeftA = 2;
                }
                if (rec_small > 0) {
                    this.stepInnerRightA = 1;
                }
                if (rec_large > 0) {
                    this.stepInnerTopA = 1;
                }
                if (rec_small > 0) {
                    this.moveInnerRightA = 1;
                }
            } else if (rec_large > 0) {
                this.primaryCount = rec_large;
                this.stepInnerLeftA = 1;
                this.totalSize = 0;
                this.secondaryCount = 0;
                this.stepInnerTopA = 0;
                this.moveInnerRightA = 0;
                this.moveInnerLeftA = 0;
                this.moveInnerTopA = 0;
            } else {
                this.primaryCount = rec_small;
                this.stepInnerRightA = 1;
                this.totalSize = 0;
                this.secondaryCount = 0;
                this.stepInnerTopA = 0;
                this.moveInnerRightA = 0;
                this.moveInnerLeftA = 0;
                this.moveInnerTopA = 0;
            }
            // Fullscreen recomputes the base case; with one rec kind the count is doubled before
            // it becomes the base and doubled again after, so 3 large recs give primaryBase 6 and
            // primaryCount 12.
            if (fullscreen && size < 1) {
                if (rec_small > 0 && rec_large > 0) {
                    this.primaryCount = rec_large * 2 + rec_small;
                    this.secondaryCount = sumEF;
                    this.totalSize = computeSpan(this.primaryCount, sumEF, rec_large, rec_small);
                    distributeRec(rec_large, rec_small, countA, sumEF);
                } else if (rec_large > 0) {
                    this.primaryCount = rec_large * 2;
                } else {
                    this.primaryCount = rec_small * 2;
                }
                this.primaryBase = this.primaryCount;
                this.secondaryBase = this.secondaryCount;
                this.tertiaryBase = this.totalSize;
                this.primaryCount += this.primaryCount;
                this.secondaryCount += this.secondaryCount;
                this.totalSize += this.totalSize;
            }
        } else if (noCells && !fullscreen && size > 0 && (rec_large > 0 || rec_small > 0) && card_large < 1 && card_small < 1) {
            // Same scheme as the sized pockets-only case with group 3: recs share three quarters
            // of primaryCount and rowBase takes the quarter per size unit.
            this.primaryCount = Quantizer.combine(size, 3, countA, 3, 4);
            setPrimaryCounts(rec_large, rec_small, countA, (this.primaryCount * 3) / 4, 3);
            this.rowBase = (this.primaryCount / 4) / size;
            // Secondary and total shares exist only with both rec kinds; otherwise secondaryCount
            // and totalSize stay 0.
            if (rec_small > 0 && rec_large > 0) {
                this.secondaryCount = Quantizer.combine(size, 3, sumEF, 3, 4);
                this.columnBase = (this.secondaryCount / 4) / size;
                int extraSpace3 = (this.secondaryCount * 3) / 4;
                if (rec_large > 0) {
                    this.stepInnerTopA = extraSpace3 / sumEF;
                }
                if (rec_small > 0) {
                    this.moveInnerRightA = extraSpace3 / sumEF;
                }
                this.totalSize = (computeSpan(this.primaryCount, this.secondaryCount, rec_large, rec_small) / 4) * 3;
                distributeRec(rec_large, rec_small, countA, sumEF);
                this.totalSize = (this.totalSize * 4) / 3;
                this.extraBase = (this.totalSize / 4) / size;
            }
        } else if (noCells && size < 1 && ((rec_large > 0 || rec_small > 0) && (card_large > 0 || card_small > 0))) {
            // Cards come first with 1 of 3 parts and recs get 2 of 3, routed to groups 4 and 3; a
            // single card redoes this as 1 of 6 against 5 of 6.
            splitPrimaryTwo(countB, 1, countA, 1, 3, 3, 1, 2, card_large, card_small, rec_large, rec_small, 4, 3);
            if (sumGH == 1) {
                splitPrimaryTwo(countB, 1, countA, 5, 6, 6, 1, 5, card_large, card_small, rec_large, rec_small, 4, 3);
            }
            // One unit of secondaryCount per rec and card cell.
            this.secondaryCount = sumEF + card_small + card_large;
            if (rec_large > 0) {
                this.stepInnerTopA = 1;
            }
            if (rec_small > 0) {
                this.moveInnerRightA = 1;
            }
            if (card_large > 0) {
                this.stepInnerTopB = 1;
            }
            if (card_small > 0) {
                this.moveInnerRightB = 1;
            }
            if (fullscreen && size < 1) {
                this.primaryBase = this.primaryCount;
                this.primaryCount = this.primaryCount + this.primaryCount;
                this.secondaryBase = this.secondaryCount;
                this.secondaryCount = this.secondaryCount + this.secondaryCount;
            }
            // cardFactor is 2 only with both card kinds. recFactor is 2 whenever a small rec
            // exists, but in distributeRecCard it only changes values when large recs exist too.
            int cardFactor = card_small > 0 && card_large > 0 ? 2 : 1;
            int recFactor = rec_small > 0 ? 2 : 1;
            // The span is weighted by rec entry counts only; distributeRecCard cuts the card
            // slices out of it.
            this.totalSize = computeSpan(this.primaryCount, this.secondaryCount, rec_large, rec_small);
            distributeRecCard(rec_large, rec_small, card_large, card_small, recFactor, totalAH, cardFactor);
            // As in the pocket and slot case: move values come from the undoubled totalSize and
            // tertiaryBase keeps half of the doubled one.
            if (fullscreen && size < 1) {
                this.totalSize += this.totalSize;
                this.tertiaryBase = this.totalSize / 2;
            }
        } else if (noCells && !fullscreen && size > 0 && (rec_large > 0 || rec_small > 0) && (card_large > 0 || card_small > 0)) {
            // Cards get (primaryCount/8)*2 and recs half of primaryCount, and rowBase takes a
            // quarter per size unit.
            int[] counts = new int[]{size, countA, countB};
            this.primaryCount = Quantizer.combineAll(counts, new int[]{2, 4, 1}, 8);
            setPrimaryCounts(card_large, card_small, countB, (this.primaryCount / 8) * 2, 4);
            setPrimaryCounts(rec_large, rec_small, countA, this.primaryCount / 2, 3);
            this.rowBase = (this.primaryCount / 4) / size;
            // A single card redoes the split with weights over 24: the card gets an eighth, recs
            // five eighths, and rowBase is recomputed from the new primaryCount.
            if (sumGH == 1) {
                this.primaryCount = Quantizer.combineAll(counts, new int[]{6, 15, 3}, 24);
                setPrimaryCounts(card_large, card_small, sumGH, this.primaryCount / 8, 4);
                setPrimaryCounts(rec_large, rec_small, countA, (this.primaryCount / 8) * 5, 3);
                this.rowBase = (this.primaryCount / 4) / size;
            }
            // Three quarters of secondaryCount is split evenly across all rec and card cells; each
            // present kind gets space/totalAH.
            this.secondaryCount = Quantizer.combine(size, 1, totalAH, 3, 4);
            int extraSpace4 = (this.secondaryCount * 3) / 4;
            setRecSecondary(rec_large, rec_small, extraSpace4, totalAH);
            setCardSecondary(card_large, card_small, extraSpace4, totalAH);
            this.columnBase = (this.secondaryCount / 4) / size;
            // Unlike the unsized case, recFactor here is 2 only when both rec kinds exist.
            int recFactor = (rec_large <= 0 || rec_small <= 0) ? 1 : 2;
            int cardFactor = (card_large <= 0 || card_small <= 0) ? 1 : 2;
            // Same three-quarter cut and restore around the distribution as in the other sized
            // branches.
            this.totalSize = (computeSpan(this.primaryCount, this.secondaryCount, rec_large, rec_small) / 4) * 3;
            distributeRecCard(rec_large, rec_small, card_large, card_small, recFactor, totalAH, cardFactor);
            this.totalSize = (this.totalSize * 4) / 3;
            this.extraBase = (this.totalSize / 4) / size;
        } else if ((fullscreen && size > 0) || (pocket_large <= 0 && pocket_small <= 0) || (rec_large <= 0 && rec_small <= 0) || slot_large >= 1 || slot_small >= 1 || press_large >= 1 || card_large >= 1 || card_small >= 1) {
            if ((fullscreen && size > 0) || (pocket_large <= 0 && pocket_small <= 0) || (slot_large <= 0 && slot_small <= 0) || (rec_large <= 0 && rec_small <= 0) || press_large >= 1 || card_large >= 1 || card_small >= 1) {
                if ((fullscreen && size > 0) || (pocket_large <= 0 && pocket_small <= 0) || (slot_large <= 0 && slot_small <= 0) || (rec_large <= 0 && rec_small <= 0) || (card_large <= 0 && card_small <= 0) || press_large >= 1) {
                    // Disabled mix, such as pockets alone with fullscreen set and size above zero,
                    // or a press together with two large pockets: the pocket fields and all three
                    // totals are zeroed and enabled is cleared.
                    this.primaryCount = 0;
                    this.totalSize = 0;
                    this.secondaryCount = 0;
                    this.fadeInCountA = 0;
                    this.stepLeftA = 0;
                    this.stepRightA = 0;
                    this.moveLeftA = 0;
                    this.moveRightA = 0;
                    this.fadeOutCountA = 0;
                    this.enabled = false;
                } else {
                    // pocket, slot, rec and card groups together
                    if (countD > 1 && countB > 1) {
                        // countD and countB are 1 exactly when the group holds a single entry,
                        // since both kinds together give at least 3, so these four calls cover
                        // every case. The first gives pockets 4/9, slots 2/9, recs 2/9 and cards
                        // 1/9 of primaryCount.
                        splitPrimaryFour(pocket_large, pocket_small, slot_large, slot_small, card_large, card_small, countC, countD, countA, countB, rec_large, rec_small, 1, 4, 2, 2, 1, 1, 9);
                    } else if (countD == 1 && countB > 1) {
                        splitPrimaryFour(pocket_large, pocket_small, slot_large, slot_small, card_large, card_small, countC, countD, countA, countB, rec_large, rec_small, 1, 5, 1, 2, 1, 1, 9);
                    } else if (countD > 1 && countB == 1) {
                        splitPrimaryFour(pocket_large, pocket_small, slot_large, slot_small, card_large, card_small, countC, countD, countA, countB, rec_large, rec_small, 1, 8, 4, 5, 1, 1, 18);
                    } else if (countD == 1 && countB == 1) {
                        splitPrimaryFour(pocket_large, pocket_small, slot_large, slot_small, card_large, card_small, countC, countD, countA, countB, rec_large, rec_small, 1, 10, 2, 5, 1, 1, 18);
                    }
                    this.secondaryCount = Quantizer.combine(totalBC, 2, totalAH, 1, 3);
                    int doubledSecondary = this.secondaryCount * 2;
                    int extraSpace5 = doubledSecondary / 3 / totalBC;
                    if (pocket_large > 0) {
                        this.stepLeftA = extraSpace5;
                    }
                    if (pocket_small > 0) {
                        this.stepRightA = extraSpace5;
                    }
                    this.stepLeftB = extraSpace5;
                    this.stepRightB = extraSpace5;
                    if (rec_large > 0) {
                        this.stepInnerTopA = (this.secondaryCount / 3) / totalAH;
                    }
                    if (rec_small > 0) {
                        this.moveInnerRightA = (this.secondaryCount / 3) / totalAH;
                    }
                    if (fullscreen) {
                        this.primaryBase = doubledSecondary;
                    } else if (size > 0) {
                        this.primaryCount = Quantizer.combineAll(new int[]{totalBC, totalAH, size}, new int[]{5, 4, 3}, 12);
                        int extraSpace6 = Ratios.share(this.secondaryCount, 12, 5, totalBC);
                        if (pocket_large > 0) {
                            this.stepLeftA = extraSpace6;
                        }
                        if (pocket_small > 0) {
                            this.stepRightA = extraSpace6;
                        }
                        this.stepLeftB = extraSpace6;
                        this.stepRightB = extraSpace6;
                        if (rec_large > 0) {
                            this.stepInnerTopA = (this.secondaryCount / 3) / totalAH;
                        }
                        if (rec_small > 0) {
                            this.moveInnerRightA = (this.secondaryCount / 3) / totalAH;
                        }
                        this.columnBase = (this.secondaryCount / 4) / size;
                    }
                    // Fullscreen split: group weights add up to half the divisor (2+1+4+2 = 9 of
                    // 18, and 18 of 36 in the others), so primaryBase takes the other half.
                    if (fullscreen && size < 1) {
                        if (countD > 1 && countB > 1) {
                            splitPrimaryFour(pocket_large, pocket_small, slot_large, slot_small, card_large, card_small, countC, countD, countA, countB, rec_large, rec_small, 1, 2, 1, 4, 2, 1, 18);
                        } else if (countD == 1 && countB > 1) {
                            splitPrimaryFour(pocket_large, pocket_small, slot_large, slot_small, card_large, card_small, countC, countD, countA, countB, rec_large, rec_small, 1, 5, 1, 8, 4, 1, 36);
                        } else if (countD > 1 && countB == 1) {
                            splitPrimaryFour(pocket_large, pocket_small, slot_large, slot_small, card_large, card_small, countC, countD, countA, countB, rec_large, rec_small, 1, 4, 2, 10, 2, 1, 36);
                        } else if (countD == 1 && countB == 1) {
                            splitPrimaryFour(pocket_large, pocket_small, slot_large, slot_small, card_large, card_small, countC, countD, countA, countB, rec_large, rec_small, 1, 5, 1, 10, 2, 1, 36);
                        }
                        this.primaryBase = this.primaryCount / 2;
                    } else if (!fullscreen && size > 0) {
                        // Sized split: group weights fill three quarters and the size weight the
                        // last quarter (9 of 36, 18 of 72), which rowBase divides per size unit.
                        if (countD > 1 && countB > 1) {
                            splitPrimaryFour(pocket_large, pocket_small, slot_large, slot_small, card_large, card_small, countC, countD, countA, countB, rec_large, rec_small, size, 10, 5, 8, 4, 9, 36);
                        } else if (countD == 1 && countB > 1) {
                            splitPrimaryFour(pocket_large, pocket_small, slot_large, slot_small, card_large, card_small, countC, countD, countA, countB, rec_large, rec_small, size, 25, 5, 16, 8, 18, 72);
                        } else if (countD > 1 && countB == 1) {
                            splitPrimaryFour(pocket_large, pocket_small, slot_large, slot_small, card_large, card_small, countC, countD, countA, countB, rec_large, rec_small, size, 20, 10, 20, 4, 18, 72);
                        } else if (countD == 1 && countB == 1) {
                            splitPrimaryFour(pocket_large, pocket_small, slot_large, slot_small, card_large, card_small, countC, countD, countA, countB, rec_large, rec_small, size, 25, 5, 20, 4, 18, 72);
                        }
                        this.rowBase = (this.primaryCount / 4) / size;
                    }
                    // Final secondary split: two thirds of secondaryCount divided per pocket or
                    // slot cell for each present kind, and a third divided per rec or card cell.
                    this.secondaryCount = Quantizer.combine(totalBC, 3, totalAH, 1, 3);
                    if (pocket_large > 0) {
                        this.stepLeftA = ((this.secondaryCount * 2) / 3) / totalBC;
                    }
                    if (slot_large > 0) {
                        this.stepLeftB = ((this.secondaryCount * 2) / 3) / totalBC;
                    }
                    if (pocket_small > 0) {
                        this.stepRightA = ((this.secondaryCount * 2) / 3) / totalBC;
                    }
                    if (slot_small > 0) {
                        this.stepRightB = ((this.secondaryCount * 2) / 3) / totalBC;
                    }
                    if (card_large > 0) {
                        this.stepInnerTopB = (this.secondaryCount / 3) / totalAH;
                    }
                    if (card_small > 0) {
                        this.moveInnerRightB = (this.secondaryCount / 3) / totalAH;
                    }
                    // Recs take the same per-cell third as the cards above.
                    setRecSecondary(rec_large, rec_small, this.secondaryCount / 3, totalAH);
                }
            } else {
                // pocket, slot and rec groups together
                this.primaryCount = Quantizer.combineAll(new int[]{countC, countD, countA}, new int[]{4, 2, 3}, 9);
                // Pockets get 4/9, slots 2/9 and recs 3/9 of primaryCount.
                setPrimaryCounts(pocket_large, pocket_small, countC, (this.primaryCount / 9) * 4, 1);
                setPrimaryCounts(slot_large, slot_small, countD, (this.primaryCount / 9) * 2, 2);
                setPrimaryCounts(rec_large, rec_small, countA, this.primaryCount / 3, 3);
                // Two thirds go per pocket and slot cell and one third is spread over rec cells;
                // totalAH equals sumEF here because no cards exist.
                this.secondaryCount = Quantizer.combine(totalBC, 2, totalAH, 1, 3);
                int extraSpace7 = (this.secondaryCount * 2) / 3 / totalBC;
                if (pocket_large > 0) {
                    this.stepLeftA = extraSpace7;
                }
                if (pocket_small > 0) {
                    this.stepRightA = extraSpace7;
                }
                if (slot_large > 0) {
                    this.stepLeftB = extraSpace7;
                }
                if (slot_small > 0) {
                    this.stepRightB = extraSpace7;
                }
                setRecSecondary(rec_large, rec_small, this.secondaryCount / 3, totalAH);
                // Span weighted by rec cells as step and pocket cells as scroll.
                this.totalSize = computeSpan(this.primaryCount, this.secondaryCount, sumEF, sumAB);
                int thirdShare = Ratios.share(this.totalSize, 3, 2, totalBC);
                // Each move value averages a per-entry slice of totalSize with thirdShare, a
                // per-cell slice. A large pocket's slice, 8/9 over countC, doubles a small
                // pocket's 4/9; slots use 4/9 and 2/9 over countD. With totalSize 90, countC 3 and
                // a thirdShare of 20, moveLeftA is (720/27 + 20)/2 = (26 + 20)/2 = 23.
                int pocketNinths = countC * 9;
                if (pocket_large > 0) {
                    this.moveLeftA = ((this.totalSize * 8) / pocketNinths + thirdShare) / 2;
                }
                int quadrupleTotal = this.totalSize * 4;
                if (pocket_small > 0) {
                    this.moveRightA = (quadrupleTotal / pocketNinths + thirdShare) / 2;
                }
                int slotNinths = countD * 9;
                if (slot_large > 0) {
                    this.moveLeftB = (quadrupleTotal / slotNinths + thirdShare) / 2;
                }
                if (slot_small > 0) {
                    this.moveRightB = ((this.totalSize * 2) / slotNinths + thirdShare) / 2;
                }
                // Rec moves read totalSize, so this runs after it is set.
                averageRec(rec_large, rec_small, countA, sumEF);
                // Fullscreen redo with halved group shares: pockets 2/18, slots 1/18 and recs 6/18
                // add to half, leaving primaryBase = primaryCount/2.
                if (fullscreen && size < 1) {
                    this.primaryCount = Quantizer.combineAll(new int[]{countC, countD, countA}, new int[]{2, 1, 6}, 18);
                    setPrimaryCounts(pocket_large, pocket_small, countC, this.primaryCount / 9, 1);
                    setPrimaryCounts(slot_large, slot_small, countD, this.primaryCount / 18, 2);
                    setPrimaryCounts(rec_large, rec_small, countA, this.primaryCount / 3, 3);
                    this.primaryBase = this.primaryCount / 2;
                    // A sixth of secondaryCount is divided across pocket and slot cells and a
                    // third across rec cells; secondaryBase then takes half.
                    this.secondaryCount = Quantizer.combine(sumAB + sumCD, 1, countA, 2, 6);
                    int extraSpace8 = (this.secondaryCount / 6) / totalBC;
                    if (pocket_large > 0) {
                        this.stepLeftA = extraSpace8;
                    }
                    if (pocket_small > 0) {
                        this.stepRightA = extraSpace8;
                    }
                    if (slot_large > 0) {
                        this.stepLeftB = extraSpace8;
                    }
                    if (slot_small > 0) {
                        this.stepRightB = extraSpace8;
                    }
                    if (rec_large > 0) {
                        this.stepInnerTopA = (this.secondaryCount / 3) / sumEF;
                    }
                    if (rec_small > 0) {
                        this.moveInnerRightA = (this.secondaryCount / 3) / sumEF;
                    }
                    setRecSecondary(rec_large, rec_small, this.secondaryCount / 3, sumEF);
                    this.secondaryBase = this.secondaryCount / 2;
                    this.totalSize = computeSpan(this.primaryCount, this.secondaryCount, sumEF, sumAB);
                    // Moves average per-entry slices matching the halved shares (large pocket 2/9,
                    // small 1/9, large slot 1/9, small slot 1/18, each per count unit) with
                    // cellShare, a sixth of totalSize per cell.
                    int sixthShare = this.totalSize / 6;
                    int cellShare = sixthShare / totalBC;
                    if (pocket_large > 0) {
                        this.moveLeftA = ((this.totalSize * 2) / pocketNinths + cellShare) / 2;
                    }
                    if (pocket_small > 0) {
                        this.moveRightA = ((this.totalSize / 9) / countC + cellShare) / 2;
                    }
                    if (slot_large > 0) {
                        this.moveLeftB = (this.totalSize / slotNinths + cellShare) / 2;
                    }
                    if (slot_small > 0) {
                        this.moveRightB = (cellShare + (sixthShare / 3) / countD) / 2;
                    }
                    averageRec(rec_large, rec_small, countA, sumEF);
                    this.tertiaryBase = this.totalSize / 2;
                } else if (!fullscreen && size > 0) {
                    // Sized redo: pockets 10/36, slots 5/36 and recs 12/36, with the last 9/36
                    // quarter for size read by rowBase.
                    this.primaryCount = Quantizer.combineAll(new int[]{countC, countD, size, countA}, new int[]{10, 5, 9, 12}, 36);
                    setPrimaryCounts(pocket_large, pocket_small, countC, (this.primaryCount / 18) * 5, 1);
                    setPrimaryCounts(slot_large, slot_small, countD, (this.primaryCount / 36) * 5, 2);
                    setPrimaryCounts(rec_large, rec_small, countA, this.primaryCount / 3, 3);
                    this.rowBase = (this.primaryCount / 4) / size;
                    // Cells get 5/12 of secondaryCount divided by totalBC, recs a third, and
                    // columnBase reads the quarter per size unit.
                    this.secondaryCount = Quantizer.combineAll(new int[]{countA, size, sumAB + sumCD}, new int[]{16, 12, 20}, 48);
                    int extraSpace9 = (this.secondaryCount * 5) / (totalBC * 12);
                    if (pocket_large > 0) {
                        this.stepLeftA = extraSpace9;
                    }
                    if (pocket_small > 0) {
                        this.stepRightA = extraSpace9;
                    }
                    this.stepLeftB = extraSpace9;
                    this.stepRightB = extraSpace9;
                    setRecSecondary(rec_large, rec_small, this.secondaryCount / 3, totalAH);
                    this.columnBase = (this.secondaryCount / 4) / size;
                    this.totalSize = computeSpan(this.primaryCount, this.secondaryCount, sumEF, sumAB);
                    int fifthShare = Ratios.share(this.totalSize, 12, 5, totalBC);
                    int fivefoldTotal = this.totalSize * 5;
                    if (pocket_large > 0) {
                        // A large pocket's slice is 5/9 over countC, double a small pocket's 5/18;
                        // a large slot's is factor times slotShare, which is 5/36 over countD.
                        this.moveLeftA = (fivefoldTotal / pocketNinths + fifthShare) / 2;
                    }
                    if (pocket_small > 0) {
                        this.moveRightA = (fivefoldTotal / (countC * 18) + fifthShare) / 2;
                    }
                    int slotShare = fivefoldTotal / (countD * 36);
                    if (slot_large > 0) {
                        this.moveLeftB = (slotShare * factor + fifthShare) / 2;
                    }
                    if (slot_small > 0) {
                        this.moveRightB = (slotShare + fifthShare) / 2;
                    }
                    averageRec(rec_large, rec_small, countA, sumEF);
                    this.extraBase = (this.totalSize / 4) / size;
                }
                // A single slot replaces everything computed above with a split giving the slot
                // 1/9 of primaryCount, pockets 5/9 and recs 3/9, then redoes the fullscreen or
                // sized variant on that basis.
                if (sumCD == 1) {
                    this.primaryCount = Quantizer.combineAll(new int[]{countC, countD, countA}, new int[]{5, 1, 3}, 9);
                    setPrimaryCounts(pocket_large, pocket_small, countC, (this.primaryCount / 9) * 5, 1);
                    setPrimaryCounts(slot_large, slot_small, countD, this.primaryCount / 9, 2);
                    setPrimaryCounts(rec_large, rec_small, countA, this.primaryCount / 3, 3);
                    this.secondaryCount = Quantizer.combine(totalBC, 2, sumEF, 1, 3);
                    int extraSpace10 = (this.secondaryCount * 2) / 3 / totalBC;
                    if (pocket_large > 0) {
                        this.stepLeftA = extraSpace10;
                    }
                    if (pocket_small > 0) {
                        this.stepRightA = extraSpace10;
                    }
                    this.stepLeftB = extraSpace10;
                    this.stepRightB = extraSpace10;
                    setRecSecondary(rec_large, rec_small, this.secondaryCount / 3, totalAH);
                    this.totalSize = computeSpan(this.primaryCount, this.secondaryCount, sumEF, sumAB);
                    // twoThirds is the cell part of totalSize. sixthOfTwoThirds is a ninth of
                    // totalSize, the slot's slice, which needs no division because countD is 1
                    // here. pocketShare is 5/9 over countC, doubled for a large pocket when both
                    // pocket kinds exist.
                    int twoThirds = (this.totalSize / 3) * 2;
                    int cellTwoThirds = twoThirds / totalBC;
                    int sixthOfTwoThirds = twoThirds / 6;
                    int pocketShare = (sixthOfTwoThirds * 5) / countC;
                    if (pocket_large > 0) {
                        this.moveLeftA = (pocketShare * headScrollCount + cellTwoThirds) / 2;
                    }
                    if (pocket_small > 0) {
                        this.moveRightA = (pocketShare + cellTwoThirds) / 2;
                    }
                    if (slot_large > 0) {
                        this.moveLeftB = (sixthOfTwoThirds + cellTwoThirds) / 2;
                    }
                    if (slot_small > 0) {
                        this.moveRightB = (sixthOfTwoThirds + cellTwoThirds) / 2;
                    }
                    averageRec(rec_large, rec_small, countA, sumEF);
                    if (fullscreen && size < 1) {
                        // Fullscreen: pockets 5/36, the slot 1/36 and recs 12/36 make half the
                        // whole, so primaryBase takes the other half.
                        this.primaryCount = Quantizer.combineAll(new int[]{countC, countD, countA}, new int[]{5, 1, 12}, 36);
                        setPrimaryCounts(pocket_large, pocket_small, countC, 5 * (this.primaryCount / 36), 1);
                        setPrimaryCounts(slot_large, slot_small, countD, this.primaryCount / 36, 2);
                        setPrimaryCounts(rec_large, rec_small, countA, this.primaryCount / 3, 3);
                        this.primaryBase = this.primaryCount / 2;
                        this.secondaryCount = Quantizer.combine(totalBC, 1, totalAH, 2, 6);
                        int extraSpace11 = (this.secondaryCount / 6) / totalBC;
                        if (pocket_large > 0) {
                            this.stepLeftA = extraSpace11;
                        }
                        if (pocket_small > 0) {
                            this.stepRightA = extraSpace11;
                        }
                        if (slot_large > 0) {
                            this.stepLeftB = extraSpace11;
                        }
                        if (slot_small > 0) {
                            this.stepRightB = extraSpace11;
                        }
                        setRecSecondary(rec_large, rec_small, this.secondaryCount / 3, totalAH);
                        this.secondaryBase = this.secondaryCount / 2;
                        this.totalSize = computeSpan(this.primaryCount, this.secondaryCount, sumEF, sumAB);
                        int extraSpace12 = (this.totalSize / 6) / totalBC;
                        int slotSixth = Ratios.share(this.totalSize, 36, 6, 6);
                        int pocketSixth = (slotSixth * 5) / countC;
                        if (pocket_large > 0) {
                            this.moveLeftA = (headScrollCount * pocketSixth + extraSpace12) / 2;
                        }
                        if (pocket_small > 0) {
                            this.moveRightA = (pocketSixth + extraSpace12) / 2;
                        }
                        if (slot_large > 0) {
                            this.moveLeftB = (slotSixth + extraSpace12) / 2;
                        }
                        if (slot_small > 0) {
                            this.moveRightB = (slotSixth + extraSpace12) / 2;
                        }
                        averageRec(rec_large, rec_small, countA, sumEF);
                    } else if (!fullscreen && size > 0) {
                        // Sized: pockets 25/72, the slot 5/72, recs 24/72, and the 18/72 quarter
                        // for size read by rowBase.
                        this.primaryCount = Quantizer.combineAll(new int[]{countC, countD, countA, size}, new int[]{25, 5, 24, 18}, 72);
                        setPrimaryCounts(pocket_large, pocket_small, countC, (this.primaryCount / 72) * 25, 1);
                        setPrimaryCounts(slot_large, slot_small, countD, (this.primaryCount / 72) * 5, 2);
                        setPrimaryCounts(rec_large, rec_small, countA, this.primaryCount / 3, 3);
                        this.rowBase = (this.primaryCount / 4) / size;
                        // Recs take a third of secondaryCount per rec cell, and columnBase reads a
                        // quarter per size unit.
                        this.secondaryCount = Quantizer.combineAll(new int[]{totalBC, totalAH, size}, new int[]{5, 4, 3}, 12);
                        int extraSpace13 = Ratios.share(this.secondaryCount, 12, 5, totalBC);
                        if (pocket_large > 0) {
                            this.stepLeftA = extraSpace13;
                        }
                        if (pocket_small > 0) {
                            this.stepRightA = extraSpace13;
                        }
                        this.stepLeftB = extraSpace13;
                        this.stepRightB = extraSpace13;
                        setRecSecondary(rec_large, rec_small, this.secondaryCount / 3, sumEF);
                        this.columnBase = (this.secondaryCount / 4) / size;
                        this.totalSize = computeSpan(this.primaryCount, this.secondaryCount, sumEF, sumAB);
                        // fiveTwelfths is the cell part of totalSize. thirdOfShare, a third of it
                        // and so 5/36 of totalSize, is divided per pocket entry after doubling and
                        // per slot entry as is, with large entries scaled by headScrollCount or
                        // factor.
                        int fiveTwelfths = (this.totalSize / 12) * 5;
                        int extraSpace14 = fiveTwelfths / totalBC;
                        int thirdOfShare = fiveTwelfths / 3;
                        int pocketThird = (thirdOfShare * 2) / countC;
                        if (pocket_large > 0) {
                            this.moveLeftA = (headScrollCount * pocketThird + extraSpace14) / 2;
                        }
                        if (pocket_small > 0) {
                            this.moveRightA = (pocketThird + extraSpace14) / 2;
                        }
                        int slotThird = thirdOfShare / countD;
                        if (slot_large > 0) {
                            this.moveLeftB = (factor * slotThird + extraSpace14) / 2;
                        }
                        if (slot_small > 0) {
                            this.moveRightB = (slotThird + extraSpace14) / 2;
                        }
                        averageRec(rec_large, rec_small, countA, sumEF);
                    }
                }
            }
        } else {
            // pocket and rec groups together
            splitPrimaryTwo(countC, 2, countA, 1, 3, 3, 2, 1, pocket_large, pocket_small, rec_large, rec_small, 1, 3);
            // Pockets already hold 2 of 3 parts of primaryCount (group 1) and recs 1 of 3 (group
            // 3). Secondary shares and the total split are made only when pockets or recs have
            // both kinds; otherwise secondaryCount and totalSize stay 0, leaving scaleB and scaleC
            // at 0.
            if ((pocket_large > 0 && pocket_small > 0) || (rec_large > 0 && rec_small > 0)) {
                // Two thirds of secondaryCount are divided per pocket cell and one third per rec
                // cell.
                this.secondaryCount = Quantizer.combine(sumAB, 2, sumEF, 1, 3);
                if (pocket_large > 0) {
                    this.stepLeftA = ((this.secondaryCount * 2) / 3) / sumAB;
                }
                if (pocket_small > 0) {
                    this.stepRightA = ((this.secondaryCount * 2) / 3) / sumAB;
                }
                setRecSecondary(rec_large, rec_small, this.secondaryCount / 3, totalAH);
                this.totalSize = computeSpan(this.primaryCount, this.secondaryCount, sumEF, sumAB);
                distributeMixed(pocket_large, pocket_small, countC, sumAB, rec_large, rec_small, countA, sumEF);
            }
            if (fullscreen && size < 1) {
                // Fullscreen halves each group: pockets 1/6, recs 2/6, and primaryBase takes the
                // remaining half.
                splitPrimaryTwo(countC, 1, countA, 2, 6, 6, 1, 2, pocket_large, pocket_small, rec_large, rec_small, 1, 3);
                this.primaryBase = this.primaryCount / 2;
                if ((pocket_large > 0 && pocket_small > 0) || (rec_large > 0 && rec_small > 0)) {
                    // Pockets get a sixth of secondaryCount per cell and recs a third;
                    // secondaryBase is half.
                    this.secondaryCount = Quantizer.combine(sumAB, 1, sumEF, 2, 6);
                    if (pocket_large > 0) {
                        this.stepLeftA = (this.secondaryCount / 6) / sumAB;
                    }
                    if (pocket_small > 0) {
                        this.stepRightA = (this.secondaryCount / 6) / sumAB;
                    }
                    setRecSecondary(rec_large, rec_small, this.secondaryCount / 3, totalAH);
                    this.secondaryBase = this.secondaryCount / 2;
                    this.totalSize = computeSpan(this.primaryCount, this.secondaryCount, sumEF, sumAB);
                    distributeMixed(pocket_large, pocket_small, countC, sumAB, rec_large, rec_small, countA, sumEF);
                    // The distribution ran on the undoubled totalSize, which becomes tertiaryBase
                    // before the doubling.
                    this.tertiaryBase = this.totalSize;
                    this.totalSize += this.totalSize;
                }
            } else if (!fullscreen && size > 0) {
                // Sized: pockets 5/12, recs 4/12, and the 3/12 quarter for size read by rowBase.
                this.primaryCount = Quantizer.combineAll(new int[]{size, countA, countC}, new int[]{3, 4, 5}, 12);
                setPrimaryCounts(pocket_large, pocket_small, countC, (this.primaryCount / 12) * 5, 1);
                setPrimaryCounts(rec_large, rec_small, countA, this.primaryCount / 3, 3);
                this.rowBase = (this.primaryCount / 4) / size;
                if ((pocket_large > 0 && pocket_small > 0) || (rec_large > 0 && rec_small > 0)) {
                    // Pocket cells share 5/12 of secondaryCount, recs a third, and columnBase
                    // reads the quarter per size unit.
                    this.secondaryCount = Quantizer.combineAll(new int[]{size, sumAB, sumEF}, new int[]{3, 5, 4}, 12);
                    if (pocket_large > 0) {
                        this.stepLeftA = (this.secondaryCount * 5) / (sumAB * 12);
                    }
                    if (pocket_small > 0) {
                        this.stepRightA = (this.secondaryCount * 5) / (sumAB * 12);
                    }
                    setRecSecondary(rec_large, rec_small, this.secondaryCount / 3, totalAH);
                    this.columnBase = (this.secondaryCount / 4) / size;
                }
                // Runs even without both kinds; then secondaryCount is 0, so totalSize, the move
                // values and extraBase all come out 0.
                this.totalSize = computeSpan(this.primaryCount, this.secondaryCount, sumEF, sumAB);
                distributeMixed(pocket_large, pocket_small, countC, sumAB, rec_large, rec_small, countA, sumEF);
                this.extraBase = (this.totalSize / 4) / size;
            }
        }
        // The US locale makes the decimal separator a dot that Float.parseFloat accepts; the
        // pattern keeps at most two fraction digits, rounding half-even by default, so 10/3
        // becomes 3.33.
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        df.applyPattern("###.##");
        // With average 10, primaryCount 6 and primaryBase 3: 10/6*3 = 5.0, formatted as 5.
        this.scaleA = Float.parseFloat(df.format((average / this.primaryCount) * this.primaryBase));
        // Guarded so scaleB and scaleC stay 0 when their total is 0.
        if (this.secondaryCount > 0) {
            this.scaleB = Float.parseFloat(df.format((average / this.secondaryCount) * this.secondaryBase));
        }
        if (this.totalSize > 0) {
            this.scaleC = Float.parseFloat(df.format((average / this.totalSize) * this.tertiaryBase));
        }
        // Each ratio below multiplies average by a share over the total it was cut from: rowBase,
        // fade and stepInner left and right shares use primaryCount; step, stepInnerTop and
        // moveInnerRight use secondaryCount; the remaining move fields use totalSize.
        this.ratioA = Float.parseFloat(df.format((average / this.primaryCount) * this.rowBase));
        // Two large and one small pocket without size give primaryCount 5 and fadeInCountA 2, so
        // with average 10 ratioB is 10/5*2 = 4.
        this.ratioB = Float.parseFloat(df.format((average / this.primaryCount) * this.fadeInCountA));
        this.ratioC = Float.parseFloat(df.format((average / this.primaryCount) * this.fadeOutCountA));
        this.ratioD = Float.parseFloat(df.format((average / this.secondaryCount) * this.stepLeftA));
        this.ratioE = Float.parseFloat(df.format((average / this.secondaryCount) * this.stepRightA));
        this.ratioF = Float.parseFloat(df.format((average / this.totalSize) * this.moveLeftA));
        this.ratioG = Float.parseFloat(df.format((average / this.totalSize) * this.moveRightA));
        this.ratioH = Float.parseFloat(df.format((average / this.totalSize) * this.moveLeftB));
        this.ratioI = Float.parseFloat(df.format((average / this.totalSize) * this.moveRightB));
        this.ratioJ = Float.parseFloat(df.format((average / this.primaryCount) * this.fadeInCountB));
        this.ratioK = Float.parseFloat(df.format((average / this.primaryCount) * this.fadeOutCountB));
        this.ratioL = Float.parseFloat(df.format((average / this.secondaryCount) * this.stepLeftB));
        this.ratioM = Float.parseFloat(df.format((average / this.secondaryCount) * this.stepRightB));
        this.ratioN = Float.parseFloat(df.format((average / this.primaryCount) * this.stepInnerLeftA));
        this.ratioO = Float.parseFloat(df.format((average / this.primaryCount) * this.stepInnerRightA));
        this.ratioP = Float.parseFloat(df.format((average / this.secondaryCount) * this.stepInnerTopA));
        this.ratioQ = Float.parseFloat(df.format((average / this.secondaryCount) * this.moveInnerRightA));
        this.ratioR = Float.parseFloat(df.format((average / this.totalSize) * this.moveInnerLeftA));
        this.ratioS = Float.parseFloat(df.format((average / this.totalSize) * this.moveInnerTopA));
        this.ratioT = Float.parseFloat(df.format((average / this.primaryCount) * this.stepInnerLeftB));
        this.ratioU = Float.parseFloat(df.format((average / this.primaryCount) * this.stepInnerRightB));
        this.ratioV = Float.parseFloat(df.format((average / this.secondaryCount) * this.stepInnerTopB));
        this.ratioW = Float.parseFloat(df.format((average / this.secondaryCount) * this.moveInnerRightB));
        this.ratioX = Float.parseFloat(df.format((average / this.totalSize) * this.moveInnerLeftB));
        this.ratioY = Float.parseFloat(df.format((average / this.totalSize) * this.moveInnerTopB));
    }

    // (step + scroll) times the least common multiple of count and size, or 0 if either is 0
    public static int computeSpan(int count, int size, int step, int scroll) {
        // Checking for zero first keeps Quantizer.gcd from being called with a zero argument.
        // computeSpan(3, 2, 1, 1): 3*2 = 6 divided by the gcd 1 gives 6, times 1+1 gives 12.
        return (count == 0 || size == 0) ? (step + scroll) * 0 : ((step + scroll) * ((count * size) / Quantizer.gcd(count, size)));
    }

    /**
     * Gives pockets a third of totalSize and recs two thirds. leftSizeA and rightSizeB are
     * per-cell pocket slices, leftSizeB a large-pocket slice and rightSizeA a small-pocket slice;
     * calculateThirdMin then fits the move values. totalSize must already be set, and pocketSum
     * and pocketCount must be above 0 or the integer divisions throw.
     */
    public final void distributeMixed(int pocketLarge, int pocketSmall, int pocketCount, int pocketSum, int recLarge, int recSmall, int recCount, int recSum) {
        this.leftSizeA = this.totalSize / 3 / pocketSum;
        this.leftSizeB = (this.totalSize / 3) / pocketCount * 2;
        this.rightSizeA = this.totalSize / 3 / pocketCount;
        this.rightSizeB = this.totalSize / 3 / pocketSum;
        this.innerLeftSizeA = Ratios.share(this.totalSize, 3, 2, recSum);
        this.innerLeftSizeB = ((this.totalSize / 3) * 2) / recCount * 2;
        this.innerRightSizeA = Ratios.share(this.totalSize, 3, 2, recCount);
        this.innerRightSizeB = Ratios.share(this.totalSize, 3, 2, recSum);
        if (pocketLarge > 0) {
            // With totalSize 36 and one large and one small pocket (count 3, sum 2): the third is
            // 12, leftSizeA 6 and rightSizeA 4, so moveLeftA = (12 - 10)/2 + 6 = 7 and moveRightA
            // = 1 + 4 = 5.
            this.moveLeftA = calculateThirdMin(this.leftSizeA, this.rightSizeA, pocketLarge, pocketSmall, 1, this.leftSizeA);
        }
        if (pocketSmall > 0) {
            this.moveRightA = calculateThirdMin(this.leftSizeA, this.rightSizeA, pocketLarge, pocketSmall, 1, this.rightSizeA);
        }
        if (recLarge > 0) {
            this.moveInnerLeftA = calculateThirdMin(this.innerLeftSizeA, this.innerRightSizeA, recLarge, recSmall, 2, this.innerLeftSizeA);
        }
        if (recSmall > 0) {
            this.moveInnerTopA = calculateThirdMin(this.innerLeftSizeA, this.innerRightSizeA, recLarge, recSmall, 2, this.innerRightSizeA);
        }
    }

    /**
     * Same split as distributeMixed but over all of totalSize: leftSizeA and rightSizeB per cell,
     * leftSizeB per large entry, rightSizeA per small entry. totalSize must be set first, and sum
     * and count must be above 0.
     */
    public final void distributePocket(int large, int small, int count, int sum) {
        this.leftSizeA = this.totalSize / sum;
        this.leftSizeB = (this.totalSize / count) * 2;
        this.rightSizeA = this.totalSize / count;
        this.rightSizeB = this.totalSize / sum;
        // Each move value is the slack left after every entry takes its base slice, shared per
        // entry and added to that kind's slice: totalSize 12 with one of each gives slices 6 and
        // 4, slack (12 - 10)/2 = 1, so moves 7 and 5.
        if (large > 0) {
            this.moveLeftA = calculateTotalMin(this.leftSizeA, this.rightSizeA, large, small, this.leftSizeA);
        }
        if (small > 0) {
            this.moveRightA = calculateTotalMin(this.leftSizeA, this.rightSizeA, large, small, this.rightSizeA);
        }
    }

    /**
     * Rec counterpart of distributePocket writing the inner fields; moveInnerTopA receives the
     * small-rec move value.
     */
    public final void distributeRec(int large, int small, int count, int sum) {
        this.innerLeftSizeA = this.totalSize / sum;
        this.innerLeftSizeB = (this.totalSize / count) * 2;
        this.innerRightSizeA = this.totalSize / count;
        this.innerRightSizeB = this.totalSize / sum;
        if (large > 0) {
            this.moveInnerLeftA = calculateTotalMin(this.innerLeftSizeA, this.innerRightSizeA, large, small, this.innerLeftSizeA);
        }
        if (small > 0) {
            this.moveInnerTopA = calculateTotalMin(this.innerLeftSizeA, this.innerRightSizeA, large, small, this.innerRightSizeA);
        }
    }

    /**
     * Averages a rec's slice of the rec third with cellShare, the per-cell slice of that third; n
     * doubles the large slice only when small recs also exist. totalSize 36, one of each, count 3,
     * sum 2: cellShare 6, moveInnerLeftA (8+6)/2 = 7, moveInnerTopA (6+4)/2 = 5.
     */
    public final void averageRec(int large, int small, int count, int sum) {
        int n = small > 0 ? 2 : 1;
        int cellShare = (this.totalSize / 3) / sum;
        if (large > 0) {
            this.moveInnerLeftA = (((this.totalSize / 3) / count * n) + cellShare) / 2;
        }
        if (small > 0) {
            this.moveInnerTopA = (cellShare + ((this.totalSize / 3) / count)) / 2;
        }
    }

    /**
     * s is what all entries take at their base slices and r the entry count; the leftover per
     * entry is added to offset, so r must be above 0.
     */
    public final int calculateTotalMin(int largeSize, int smallSize, int largeCount, int smallCount, int offset) {
        int s = (smallSize * smallCount) + (largeSize * largeCount);
        int r = largeCount + smallCount;
        // An uneven leftover is only logged at debug level; the integer division still truncates,
        // so a leftover of 10 over 3 entries adds 3.
        if (s % r != 0) {
            Log.d("ElnoRo", "calculateTotalMin: not zero");
        }
        return ((this.totalSize - s) / r) + offset;
    }

    /**
     * Same fit as calculateTotalMin over (totalSize/3)*thirds, with thirds 1 for the pocket third
     * and 2 for the rec part, and without the uneven check.
     */
    public final int calculateThirdMin(int largeSize, int smallSize, int largeCount, int smallCount, int thirds, int offset) {
        return ((((this.totalSize / 3) * thirds) - ((smallSize * smallCount) + (largeSize * largeCount))) / (largeCount + smallCount)) + offset;
    }

    /**
     * With one slot the slot takes a sixth of totalSize and pockets five sixths; otherwise slots
     * take a third and pockets two thirds. The per-cell slice is totalSize/cellCount, and each
     * move value is the mean of two of these sizes.
     */
    public final void distributePocketSlot(int pocketLarge, int pocketSmall, int slotLarge, int slotSmall, int pocketFactor, int cellCount, int slotSum) {
        if (slotSum == 1) {
            this.topSizeA = this.totalSize / 6;
            this.bottomSizeA = this.topSizeA;
            this.topSizeB = this.totalSize / cellCount;
            this.bottomSizeB = this.topSizeB;
            this.leftSizeA = this.totalSize / cellCount;
            // pocketFactor scales the large pocket slice only in this path; the several-slot path
            // weighs large pockets twice. totalSize 36 with one pocket of each kind, one large
            // slot and 3 cells gives topSizeA 6, topSizeB 12, leftSizeA 12, leftSizeB 30/3*2 = 20
            // and rightSizeA 10, so moveLeftA 16, moveRightA 11 and moveLeftB 9.
            this.leftSizeB = ((this.totalSize / 6) * 5) / ((pocketLarge * pocketFactor) + pocketSmall) * pocketFactor;
            this.rightSizeA = ((this.totalSize / 6) * 5) / ((pocketLarge * 2) + pocketSmall);
            this.rightSizeB = this.totalSize / cellCount;
        } else {
            this.topSizeA = this.totalSize / cellCount;
            this.topSizeB = (this.totalSize / 3) / ((slotLarge * 2) + slotSmall) * 2;
            this.bottomSizeA = this.topSizeA;
            this.bottomSizeB = (this.totalSize / 3) / ((slotLarge * 2) + slotSmall);
            this.leftSizeA = this.totalSize / cellCount;
            this.leftSizeB = ((this.totalSize / 3) * 2) / ((pocketLarge * 2) + pocketSmall) * 2;
            this.rightSizeB = Ratios.share(this.totalSize, 3, 2, (pocketLarge * 2) + pocketSmall);
            this.rightSizeA = this.leftSizeA;
        }
        if (pocketLarge > 0) {
            this.moveLeftA = (this.leftSizeB + this.leftSizeA) / 2;
        }
        if (pocketSmall > 0) {
            this.moveRightA = (this.rightSizeB + this.rightSizeA) / 2;
        }
        if (slotLarge > 0) {
            this.moveLeftB = (this.topSizeB + this.topSizeA) / 2;
        }
        if (slotSmall > 0) {
            this.moveRightB = (this.bottomSizeB + this.bottomSizeA) / 2;
        }
    }

    /**
     * Rec and card counterpart of distributePocketSlot: a single card takes a sixth of totalSize
     * and recs five sixths, otherwise cards take a third and recs two thirds; card moves go to
     * moveInnerLeftB and moveInnerTopB.
     */
    public final void distributeRecCard(int recLarge, int recSmall, int cardLarge, int cardSmall, int recFactor, int cellCount, int cardFactor) {
        if (cardLarge + cardSmall == 1) {
            this.innerTopSizeA = this.totalSize / 6;
            this.innerBottomSizeA = this.innerTopSizeA;
            this.innerTopSizeB = this.totalSize / cellCount;
            this.innerBottomSizeB = this.innerTopSizeB;
            this.innerLeftSizeA = this.totalSize / cellCount;
            this.innerLeftSizeB = ((this.totalSize / 6) * 5) / ((recLarge * recFactor) + recSmall) * recFactor;
            this.innerRightSizeB = Ratios.share(this.totalSize, 6, 5, (recLarge * recFactor) + recSmall);
            this.innerRightSizeA = this.innerLeftSizeA;
        } else {
            this.innerTopSizeA = ((this.totalSize / 3) / ((cardLarge * cardFactor) + cardSmall)) * cardFactor;
            this.innerBottomSizeA = (this.totalSize / 3) / ((cardLarge * cardFactor) + cardSmall);
            int cellShare = this.totalSize / cellCount;
            this.innerTopSizeB = cellShare;
            this.innerBottomSizeB = cellShare;
            this.innerLeftSizeA = cellShare;
            this.innerLeftSizeB = ((this.totalSize / 3) * 2) / ((recLarge * recFactor) + recSmall) * recFactor;
            this.innerRightSizeB = Ratios.share(this.totalSize, 3, 2, (recLarge * recFactor) + recSmall);
            this.innerRightSizeA = cellShare;
        }
        if (recLarge > 0) {
            this.moveInnerLeftA = (this.innerLeftSizeB + this.innerLeftSizeA) / 2;
        }
        if (recSmall > 0) {
            this.moveInnerTopA = (this.innerRightSizeB + this.innerRightSizeA) / 2;
        }
        if (cardLarge > 0) {
            this.moveInnerLeftB = (this.innerTopSizeB + this.innerTopSizeA) / 2;
        }
        if (cardSmall > 0) {
            this.moveInnerTopB = (this.innerBottomSizeB + this.innerBottomSizeA) / 2;
        }
    }

    /**
     * Sets primaryCount from all four weighted group counts plus scale, then gives each group
     * weight units of primaryCount/divisor. Integer division drops any remainder of primaryCount
     * over divisor from every group's share.
     */
    public final void splitPrimaryFour(int pocketLarge, int pocketSmall, int slotLarge, int slotSmall, int cardLarge, int cardSmall, int pocketCount, int slotCount, int recCount, int cardCount, int recLarge, int recSmall, int scale, int pocketWeight, int slotWeight, int recWeight, int cardWeight, int scaleWeight, int divisor) {
        this.primaryCount = Quantizer.combineAll(new int[]{pocketCount, slotCount, recCount, cardCount, scale}, new int[]{pocketWeight, slotWeight, recWeight, cardWeight, scaleWeight}, divisor);
        setPrimaryCounts(pocketLarge, pocketSmall, pocketCount, (this.primaryCount / divisor) * pocketWeight, 1);
        setPrimaryCounts(slotLarge, slotSmall, slotCount, (this.primaryCount / divisor) * slotWeight, 2);
        setPrimaryCounts(recLarge, recSmall, recCount, (this.primaryCount / divisor) * recWeight, 3);
        setPrimaryCounts(cardLarge, cardSmall, cardCount, (this.primaryCount / divisor) * cardWeight, 4);
    }

    /**
     * Each present rec kind gets the same per-cell value space/count, so count must be above 0
     * whenever a rec exists.
     */
    public final void setRecSecondary(int large, int small, int space, int count) {
        if (large > 0) {
            this.stepInnerTopA = space / count;
        }
        if (small > 0) {
            this.moveInnerRightA = space / count;
        }
    }

    /**
     * Card counterpart of setRecSecondary, writing the B fields.
     */
    public final void setCardSecondary(int large, int small, int space, int count) {
        if (large > 0) {
            this.stepInnerTopB = space / count;
        }
        if (small > 0) {
            this.moveInnerRightB = space / count;
        }
    }

    /**
     * primaryCount comes from Quantizer.combine; the first group then gets firstParts and the
     * second secondParts units of primaryCount/parts. Every call passes parts equal to divisor.
     */
    public final void splitPrimaryTwo(int firstCount, int firstWeight, int secondCount, int secondWeight, int divisor, int parts, int firstParts, int secondParts, int firstLarge, int firstSmall, int secondLarge, int secondSmall, int firstGroup, int secondGroup) {
        this.primaryCount = Quantizer.combine(firstCount, firstWeight, secondCount, secondWeight, divisor);
        setPrimaryCounts(firstLarge, firstSmall, firstCount, (this.primaryCount / parts) * firstParts, firstGroup);
        setPrimaryCounts(secondLarge, secondSmall, secondCount, (this.primaryCount / parts) * secondParts, secondGroup);
    }

    // group: 1 pocket, 2 slot, 3 rec, otherwise card
    public final void setPrimaryCounts(int large, int small, int count, int space, int group) {
        // Callers pass the weighted count (2*large+small when both kinds exist), so the large
        // share comes out twice the small one.
        int largeShare;
        int smallShare;
        // With one kind only, space is split per entry and count is ignored: space 12 with 3 large
        // entries gives 4 each; with none, both shares are 0.
        if (large <= 0 || small <= 0) {
            if (large > 0) {
                largeShare = space / large;
                smallShare = 0;
            } else if (small > 0) {
                smallShare = space / small;
                largeShare = 0;
            } else {
                smallShare = 0;
                largeShare = 0;
            }
        } else {
            // Space 12 with one entry of each kind and count 3 gives a small share of 4 and a
            // large share of 8.
            smallShare = space / count;
            largeShare = smallShare * 2;
        }
        // Group 1 writes the fade A pair, 2 the fade B pair, 3 the stepInner A pair, and any other
        // value the stepInner B pair.
        if (group == 1) {
            this.fadeInCountA = largeShare;
            this.fadeOutCountA = smallShare;
        } else if (group == 2) {
            this.fadeInCountB = largeShare;
            this.fadeOutCountB = smallShare;
        } else if (group == 3) {
            this.stepInnerLeftA = largeShare;
            this.stepInnerRightA = smallShare;
        } else {
            this.stepInnerLeftB = largeShare;
            this.stepInnerRightB = smallShare;
        }
    }

    @Override
    public final int getSortIndex() {
        // Sorting uses the id given at construction.
        return this.id;
    }

    @Override
    public final String getName() {
        return this.label;
    }

    @Override
    public final String getNote() {
        // There is no note text; this is the empty string for every layout.
        return "";
    }

    @Override
    public final int getTotal() {
        // primaryCount is 0 for a disabled layout and twice primaryBase in the fullscreen paths.
        return this.primaryCount;
    }

    @Override
    public final float getAverage() {
        return this.average;
    }

    /**
     * This replaces the label given at construction, which getName returns.
     */
    @Override
    public final void setName(String name) {
        this.label = name;
    }

    @Override
    public final List getMembers() {
        // Returns the constructor's list itself, not a copy.
        return this.items;
    }
}
