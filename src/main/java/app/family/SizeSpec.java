/*
 * Builds a sizing record from a row count, counts of two kinds of entry (firstCount and
 * secondCount), and flags. It produces an integer total, how many units of that total go to each
 * part, and a label assembled from the host activity's string resources. The constructor tries a
 * long chain of mutually exclusive conditions in order, and the first match sets total plus the
 * part counts, sometimes through the helper methods that read and write the shared fields. After
 * the chain, each part count is turned into a float share of baseSize rounded to two decimals. The
 * finished object answers the Relation getters from these fields.
 */
package app.family;

import androidx.appcompat.app.AppCompatActivity;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import calc.Quantizer;

import app.heir.ui.Relation;

import util.Ratios;

/**
 * Every count is an integer number of units out of total, and every fit value is that count's
 * share of baseSize.
 */
public final class SizeSpec implements Relation {
	/**
	 * Assigned by exactly one branch of the constructor, and read by the helpers as the
	 * denominator for their splits.
	 */
	public final int total;
	/**
	 * Any branch requiring rowCount > 0 divides by it in setPerRow or setPairLabel.
	 */
	public final int rowCount;
	public final boolean alternate;
	/**
	 * Size that all fit values are proportions of, and also what getAverage returns.
	 */
	public final float baseSize;
	/**
	 * Each fit value is baseSize divided by a divisor and multiplied by one count. fitC to fitF
	 * use baseDivA, fitK to fitN use baseDivB, and the rest use total.
	 */
	public final float fitC;
	public final float fitD;
	public final float fitE;
	public final float fitB;
	public final float fitA;
	public final float fitG;
	public final float fitH;
	public final float fitI;
	public final float fitN;
	public final float fitM;
	public final float fitL;
	public final float fitK;
	public final float fitJ;
	public final float fitF;
	/**
	 * Starts as the secondCount argument, so any branch that neither assigns it nor calls
	 * splitCounts keeps that raw argument value.
	 */
	public int altCount;
	/**
	 * Nonzero only in the fourRow cases of the two branches that require secondCount equal to 1
	 * with both groups; stepA, stepB and stepC scale against it.
	 */
	public int baseDivA = 0;
	public int stepA = 0;
	public int stepB = 0;
	public int stepC = 0;
	public int firstCount;
	/**
	 * Set together with stepD, stepE and stepF in the same fourRow cases as baseDivA; stepG is set
	 * only when rowCount is positive.
	 */
	public int baseDivB = 0;
	public int stepD = 0;
	public int stepE = 0;
	public int stepF = 0;
	public int stepG = 0;
	public int stepH = 0;
	/**
	 * Built from resource strings formatted with Locale.US; getNote exposes it.
	 */
	public String label;
	public String name;
	/**
	 * Units per row, derived from total and rowCount, and left 0 when rowCount < 1.
	 */
	public int perRow;
	public int secondCount;
	public int thirdCount;
	/**
	 * Units given to each firstCount entry; splitCounts gives a pair twice the units of a single
	 * entry.
	 */
	public int yCount;
	/**
	 * Stored as the caller's list reference and returned as-is by getMembers.
	 */
	public final ArrayList members;
	/**
	 * Cleared only just before the constructor throws, so an instance that finishes construction
	 * has it true.
	 */
	public boolean valid = true;


	// Picks the total and the share of each group from the given counts and flags, and builds the label.
	public SizeSpec(int rowCount, boolean alternate, int firstCount, int secondCount, boolean groupOne, boolean groupTwo, boolean fourRow, float baseSize, String name, ArrayList members, AppCompatActivity host) throws Exception {
		this.rowCount = rowCount;
		this.alternate = alternate;
		this.name = name;
		this.baseSize = baseSize;
		this.members = members;
		// Seed value. splitCounts, setDualLabel or an explicit assignment replaces it in most
		// branches.
		this.altCount = secondCount;
		// Example: firstCount 3 and secondCount 2 give 3*2+2 = 8; with secondCount 0 the result is
		// just 3.
		int units = weightedCount(firstCount, secondCount);

		// Branch order matters. A later branch with looser flag tests only sees inputs that every
		// earlier branch rejected.
		if (rowCount < 1 && !alternate && firstCount > 0 && secondCount > 0 && groupOne && groupTwo) {
			this.total =
					Quantizer.scaleToFit(units, 4, 6);
			this.setDualLabel(firstCount, secondCount, units, host);

		} else if (rowCount < 1 && alternate && firstCount < 1 && secondCount < 1 && (groupOne || groupTwo) &&
				(!groupOne || !groupTwo)) {
			this.total = 2;
			this.setSingleLabel(groupOne, host);

		} else if (rowCount > 0 && !alternate && firstCount < 1 && secondCount < 1 && (groupOne || groupTwo) &&
				(!groupOne || !groupTwo)) {
			// Example: rowCount 3 gives total 12, which setPairLabel splits into quarters of 3.
			this.total = rowCount * 4;
			this.setPairLabel(groupOne, host);

		} else if (rowCount < 1 && !alternate && firstCount < 1 && secondCount < 1 && groupOne && groupTwo) {
			if (fourRow) {
				this.total = 6;
				this.firstCount = 5;
				this.label =
						format(host.getString(2131951856), SizeSpec.format(host.getString(2131951797), 6)) +
								" " + host.getString(2131951920);

			} else {
				this.total = 3;
				this.firstCount = 2;
				this.label =
						format(host.getString(2131951857), SizeSpec.format(host.getString(2131951797), 7)) +
								" " + host.getString(2131951921);

			}
			this.secondCount = 1;

		} else if (rowCount < 1 && !alternate && firstCount < 1 && secondCount == 1 && groupOne && groupTwo) {
			if (fourRow) {
				this.total = 24;
				this.firstCount = 5;
				this.secondCount = 4;
				this.altCount = 15;
				this.baseDivA = 5;
				this.stepA = 1;
				this.stepB = 1;
				this.stepC = 3;
				this.baseDivB = 720;
				this.stepF = 441;
				this.stepE = 147;
				this.stepD = 132;
				this.label =
						format(host.getString(2131951858), SizeSpec.format(host.getString(2131951797), 8));

			} else {
				this.total = 5;
				this.firstCount = 1;
				this.secondCount = 1;
				this.altCount = 3;
				this.label =
						format(host.getString(2131951859), SizeSpec.format(host.getString(2131951797), 9)) +
								" " + host.getString(2131951921);

			}
		} else if (rowCount > 0 && !alternate && firstCount < 1 && secondCount == 1 && groupOne && groupTwo) {
			if (fourRow) {
				// Fixed total of 96; setPerRow must run after it, giving 96/8/rowCount, e.g. 6 for
				// rowCount 2.
				this.total = 96;
				this.setPerRow();
				this.firstCount = 17;
				this.secondCount = 16;
				this.altCount = 51;
				// Example for rowCount 2: baseDivA 80, stepA 14, stepB 14, stepC 42, stepH 80/8/2
				// = 5 and stepG 120/2 = 60.
				this.baseDivA = 40 * rowCount;
				this.stepA = this.baseDivA / 40 * 7;
				this.stepB = 7 * rowCount;
				this.stepC = this.baseDivA / 40 * 21;
				this.stepH = this.baseDivA / 8 / rowCount;
				this.baseDivB = 960;
				this.stepF = 507;
				this.stepE = 169;
				this.stepD = 164;
				this.stepG = 120 / rowCount;
				this.label =
						format(host.getString(2131951799), SizeSpec.format(host.getString(2131951797), 10));

			} else {
				// Example for rowCount 2: total 80, perRow 5, firstCount and secondCount 80/8*7/5
				// = 14, altCount 42.
				this.total = rowCount * 40;
				this.setPerRow();
				this.firstCount = this.total / 8 * 7 / 5;
				this.secondCount = this.total / 8 * 7 / 5;
				this.altCount = this.total / 8 * 7 / 5 * 3;
				this.label =
						format(host.getString(2131951800), SizeSpec.format(host.getString(2131951797), 11));

			}
		} else if (rowCount < 1 && alternate && firstCount < 1 && secondCount < 1 && groupOne) {
			if (fourRow) {
				this.firstCount = 2;
				this.secondCount = 1;
				this.label =
						format(host.getString(2131951801), SizeSpec.format(host.getString(2131951797), 12)) +
								" " + host.getString(2131951920);

			} else {
				this.firstCount = 1;
				this.secondCount = 2;
				this.label =
						format(host.getString(2131951802), SizeSpec.format(host.getString(2131951797), 13)) +
								" " + host.getString(2131951921);

			}
			this.total = 6;
			this.thirdCount = 3;

		} else if (rowCount > 0 && !alternate && firstCount < 1 && secondCount < 1 && groupOne) {
			this.total =
					Quantizer.scaleToFit(rowCount, 3, 12);
			// For a total of 24 and rowCount 2, perRow is 3. With fourRow the counts are 14 and 4;
			// without it they are 10 and 8.
			this.perRow = this.total / 4 / rowCount;
			if (fourRow) {
				this.firstCount = this.total / 12 * 7;
				this.secondCount = this.total / 6;
				this.label = rowCount == 2 ? format(host.getString(2131951804), SizeSpec.format(host.getString(2131951797), 14)) : rowCount == 4 ? format(host.getString(2131951806), SizeSpec.format(host.getString(2131951797), 14)) : rowCount == 3 ? format(host.getString(2131951805), SizeSpec.format(host.getString(2131951797), 14)) : format(host.getString(2131951803), SizeSpec.format(host.getString(2131951797), 14));

				this.label += " " + host.getString(2131951920);

			} else {
				this.firstCount = this.total / 12 * 5;
				this.secondCount = this.total / 12 * 4;
				this.label = rowCount == 2 ? format(host.getString(2131951808), SizeSpec.format(host.getString(2131951797), 15)) : rowCount == 4 ? format(host.getString(2131951810), SizeSpec.format(host.getString(2131951797), 15)) : rowCount == 3 ? format(host.getString(2131951809), SizeSpec.format(host.getString(2131951797), 15)) : format(host.getString(2131951807), SizeSpec.format(host.getString(2131951797), 15));

				this.label += " " + host.getString(2131951921);

			}
		} else if (rowCount > 0 && !alternate && firstCount > 0 && secondCount > 0 && groupOne && groupTwo) {
			this.total =
					Quantizer.scaleToFitAll(new int[]{rowCount, units}, new int[]{
							3, 13}, 24);
			this.setCountsFromTotal(this.total);
			this.setPerRow();
			// Example: total 48 leaves 48/24*13 = 26 units; with counts 3 and 2 that is 26/8 = 3
			// per unit, so yCount is 6 and altCount is 3.
			this.splitCounts(firstCount, secondCount, this.total / 24 * 13);
			this.label = this.total == 24 ? host.getString(2131951691) : format(host.getString(2131951797), 16) + host.getString(2131951691) + format(host.getString(2131951811), host.getString(2131952038)) + " " +
					this.total;

		} else if (rowCount > 0 && !alternate && (firstCount > 0 || secondCount > 1) && (firstCount <= 0 || secondCount <= 0) && groupOne && groupTwo) {
			this.total =
					Quantizer.scaleToFitAll(new int[]{rowCount, units}, new int[]{
							3, 13}, 24);
			this.setCountsFromTotal(this.total);
			this.setPerRow();
			this.splitCounts(firstCount, secondCount, this.total / 24 * 13);
			// The appended clause uses a different resource depending on which side was present.
			String clause = firstCount > 0 ? format(host.getString(2131951811), host.getString(2131952038)) : format(host.getString(2131951811), host.getString(2131951744));

			this.label = this.total == 24 ? host.getString(2131951812) : host.getString(2131951812) + clause +
					" " + this.total;

		} else if (rowCount > 0 && !alternate && firstCount > 0 && secondCount < 1 && (groupOne || groupTwo)) {
			this.total =
					Quantizer.scaleToFitAll(new int[]{rowCount, firstCount}, new int[]{
							3, 17}, 24);
			if (groupOne) {
				this.firstCount = this.total / 6;

			} else {
				this.secondCount = this.total / 6;

			}
			this.setPerRow();
			// Inside the constructor, an unqualified firstCount is the argument, not the field;
			// e.g. total 48 with 4 entries gives 48/24*17/4 = 8.
			this.yCount = this.total / 24 * 17 / firstCount;
			String clause = format(host.getString(2131951811), host.getString(2131952038));
			this.label = this.total == 24 ? host.getString(2131951691) : format(host.getString(2131951797), 18) + host.getString(2131951691) + clause +
					" " + this.total;

		} else if (rowCount > 0 && !alternate && firstCount > 0 && secondCount > 0 && (groupOne || groupTwo)) {
			this.total =
					Quantizer.scaleToFitAll(new int[]{rowCount, units, 1}, new int[]{
							3, 17, 4}, 24);
			if (groupOne) {
				this.firstCount = this.total / 6;

				this.label = this.total == 24 ? host.getString(2131951691) : format(host.getString(2131951797), 19) + host.getString(2131951691) + format(host.getString(2131951811), host.getString(2131951715)) +
						" " + this.total;

			} else {
				this.secondCount = this.total / 6;

				this.label = this.total == 24 ? host.getString(2131951691) : format(host.getString(2131951797), 20) + host.getString(2131951691) + format(host.getString(2131951811), host.getString(2131951715)) +
						" " + this.total;

			}
			this.setPerRow();
			this.splitCounts(firstCount, secondCount, this.total / 24 * 17);
		} else if (rowCount < 1 && !alternate && firstCount > 0 && secondCount > 0 && (groupOne || groupTwo)) {
			this.total =
					Quantizer.scaleToFit(units, 5, 6);
			if (groupOne) {
				this.firstCount = this.total / 6;
				this.label = format(host.getString(2131951797), 21) + host.getString(2131951688);

				if (this.total != 6) {

					this.label += format(host.getString(2131951689), 5, 6, 6) +
							this.total;

				}
			} else {
				this.secondCount = this.total / 6;
				this.label = format(host.getString(2131951797), 22) + host.getString(2131951688);

				if (this.total != 6) {

					this.label += format(host.getString(2131951689), 5, 6, 6) +
							this.total;

				}
			}
			// Five sixths of total is spread over the entries, with pairs getting double units.
			this.splitCounts(firstCount, secondCount, this.total / 6 * 5);
		} else if (rowCount < 1 && !alternate && firstCount > 0 && secondCount < 1 && (groupOne || groupTwo) &&
				(!groupOne || !groupTwo)) {
			this.total =
					Quantizer.scaleToFit(firstCount, 5, 6);
			if (groupOne) {
				this.firstCount = this.total / 6;
				this.label = format(host.getString(2131951797), 23) + host.getString(2131951688);

				if (this.total != 6) {

					this.label += format(host.getString(2131951689), 5, 6, 6) +
							this.total;

				}
			} else {
				this.secondCount = this.total / 6;
				this.label = format(host.getString(2131951797), 24) + host.getString(2131951688);

				if (this.total != 6) {

					this.label += format(host.getString(2131951689), 5, 6, 6) +
							this.total;

				}
			}
			// The yCount formula matches the other single-group branches that split five parts of
			// six.
			this.yCount = Ratios.shareOf(this.total, 6, 5, firstCount);

		} else if (rowCount < 1 && !alternate && firstCount < 1 && secondCount == 1 && (groupOne || groupTwo)) {
			this.total = 4;
			this.altCount = 3;
			if (groupTwo) {
				this.secondCount = 1;
				this.label = format(host.getString(2131951797), 25) +
						host.getString(2131951758);

			} else {
				this.firstCount = 1;
				this.label = format(host.getString(2131951797), 26) +
						host.getString(2131951758);

			}
		} else if (rowCount < 1 && !alternate && firstCount < 1 && secondCount > 1 && (groupOne || groupTwo)) {
			// With both groups the denominator is 6 and four parts are shared; with one group it
			// is 5 and four parts are shared.
			if (groupOne && groupTwo) {
				this.total = Quantizer.scaleToFit(secondCount, 4, 6);
				this.setCountsFromTotal(this.total);
				// Example: total 6 and secondCount 2 give 6/3*2/2 = 2 units each.
				this.altCount = this.total / 3 * 2 / secondCount;
				this.label = format(host.getString(2131951814), SizeSpec.format(host.getString(2131951797), 27));
				if (this.total != 6) {

					this.label += format(host.getString(2131951690), 4, 6, 6) + this.total;

				}
			} else {
				this.total = Quantizer.scaleToFit(secondCount, 4, 5);
				// Example: total 5 and secondCount 2 give 5/5*4/2 = 2 units each, with 1 unit for
				// the single group.
				this.altCount = this.total / 5 * 4 / secondCount;
				if (groupTwo) {
					this.secondCount = this.total / 5;
					this.label = format(host.getString(2131951797), 28) +
							host.getString(2131951815);

					if (this.total != 5) {

						this.label += format(host.getString(2131951690), 4, 5, 5) + this.total;

					}
				} else {
					this.firstCount = this.total / 5;
					this.label = format(host.getString(2131951797), 29) +
							host.getString(2131951815);

					if (this.total != 5) {

						this.label += format(host.getString(2131951690), 4, 5, 5) + this.total;

					}
				}
			}
		} else if (rowCount < 1 && !alternate && firstCount > 0 && secondCount < 1 && groupOne) {
			this.total =
					Quantizer.scaleToFit(firstCount, 4, 6);
			this.setCountsFromTotal(this.total);
			// Example: total 6 and firstCount 2 give 6/3*2/2 = 2.
			this.yCount = this.total / 3 * 2 / firstCount;
			this.label = format(host.getString(2131951817), SizeSpec.format(host.getString(2131951797), 30));
			if (this.total != 6) {

				this.label += format(host.getString(2131951689), 4, 6, 6) + this.total;

			}
		} else if (rowCount < 1 && alternate && firstCount > 0 && secondCount > 0 && groupOne && groupTwo) {
			this.total =
					Quantizer.scaleToFit(units, 5, 12);
			this.setCountsFromTotal(this.total);
			this.thirdCount = this.total / 4;
			this.splitCounts(firstCount, secondCount, this.total / 12 * 5);
			this.label = format(host.getString(2131951818), SizeSpec.format(host.getString(2131951797), 31));
			if (this.total != 12) {

				this.label += format(host.getString(2131951689), 5, 12, 12) + this.total;

			}
		} else if (rowCount < 1 && alternate && firstCount > 0 && secondCount > 0 && (groupOne || groupTwo)) {
			this.total =
					Quantizer.scaleToFit(units, 7, 12);
			this.thirdCount = this.total / 4;
			this.splitCounts(firstCount, secondCount, this.total / 12 * 7);
			if (groupOne) {
				this.firstCount = this.total / 6;
				this.label = format(host.getString(2131951819), SizeSpec.format(host.getString(2131951797), 32), host.getString(2131951774));

				if (this.total != 12) {

					this.label += format(host.getString(2131951689), 7, 12, 12) + this.total;

				}
			} else {
				this.secondCount = this.total / 6;
				this.label = format(host.getString(2131951819), SizeSpec.format(host.getString(2131951797), 33), host.getString(2131951918));

				if (this.total != 12) {

					this.label += format(host.getString(2131951689), 7, 12, 12) + this.total;

				}
			}
		} else if (rowCount < 1 && alternate && firstCount < 1 && secondCount > 0 && groupOne && groupTwo) {
			this.total =
					Quantizer.scaleToFit(secondCount, 5, 12);
			this.setCountsFromTotal(this.total);
			this.thirdCount = this.total / 4;
			this.altCount = Ratios.shareOf(this.total, 12, 5, secondCount);
			this.label = format(host.getString(2131951820), SizeSpec.format(host.getString(2131951797), 34));

			this.label += secondCount == 1 ? host.getString(2131951822) : host.getString(2131951821);

			if (this.total != 12) {

				this.label += format(host.getString(2131951690), 5, 12, 12) + this.total;

			}
		} else if (rowCount < 1 && alternate && firstCount < 1 && secondCount == 1 && (groupOne || groupTwo)) {
			this.total = 16;
			this.thirdCount = 4;
			this.altCount = 9;
			if (groupOne) {
				this.firstCount = 3;
				this.label = format(host.getString(2131951823), SizeSpec.format(host.getString(2131951797), 35));

			} else {
				this.secondCount = 3;
				this.label = format(host.getString(2131951823), SizeSpec.format(host.getString(2131951797), 36));

			}
		} else if (rowCount < 1 && alternate && firstCount < 1 && secondCount > 1 && (groupOne || groupTwo)) {
			this.total =
					Quantizer.scaleToFit(secondCount, 7, 12);
			this.thirdCount = this.total / 4;
			this.altCount = Ratios.shareOf(this.total, 12, 7, secondCount);
			if (groupOne) {
				this.firstCount = this.total / 6;
				this.label = format(host.getString(2131951824), SizeSpec.format(host.getString(2131951797), 37));

				if (this.total != 12) {

					this.label += host.getString(2131951825) + this.total;

				}
			} else {
				this.secondCount = this.total / 6;
				this.label = format(host.getString(2131951824), SizeSpec.format(host.getString(2131951797), 38));

				if (this.total != 12) {

					this.label += host.getString(2131951825) + " " + this.total;

				}
			}
		} else if (rowCount > 0 && !alternate && firstCount < 1 && secondCount == 1 && (groupOne || groupTwo)) {
			this.total =
					Quantizer.scaleToFit(rowCount, 4, 32);
			this.thirdCount = this.total / 4;
			this.altCount = 21 * (this.total / 32);
			this.perRow = 4 * (this.total / 32) / rowCount;
			if (groupOne) {
				this.firstCount = 7 * (this.total / 32);
				this.label = format(host.getString(2131951826), SizeSpec.format(host.getString(2131951797), 39));

				if (rowCount != 3) {

					this.label += host.getString(2131951827);

				}
			} else {
				this.secondCount = 7 * (this.total / 32);
				this.label = format(host.getString(2131951826), SizeSpec.format(host.getString(2131951797), 40));

				if (rowCount != 3) {

					this.label += host.getString(2131951827);

				}
			}
		} else if (rowCount > 0 && !alternate && firstCount < 1 && secondCount > 1 && (groupOne || groupTwo)) {
			this.total =
					Quantizer.scaleToFitAll(new int[]{rowCount, secondCount}, new int[]{
							5, 28}, 40);
			this.altCount = Ratios.shareOf(this.total, 20, 14, secondCount);
			this.setPerRow();
			if (groupOne) {
				this.firstCount = 7 * (this.total / 40);
				this.label = format(host.getString(2131951829), SizeSpec.format(host.getString(2131951797), 41));

				// Relative to 120 there are three outcomes. Below it, a fixed suffix is added;
				// above it, a suffix and the total are added; at exactly 120, nothing is appended.
				if (this.total < 120) {

					this.label += host.getString(2131951830);

				} else if (this.total > 120) {

					this.label += host.getString(2131951831) + " " + this.total;

				}
			} else {
				this.secondCount = 7 * (this.total / 40);
				this.label = format(host.getString(2131951829), SizeSpec.format(host.getString(2131951797), 42));

				if (this.total < 120) {

					this.label += host.getString(2131951830);

				} else if (this.total > 120) {

					this.label += host.getString(2131951831) + " " + this.total;

				}
			}
		} else if (rowCount < 1 && alternate && firstCount > 0 && secondCount < 1 && (groupOne || groupTwo) &&
				(!groupOne || !groupTwo)) {
			this.total =
					Quantizer.scaleToFit(firstCount, 7, 12);
			this.thirdCount = this.total / 4;
			this.yCount = Ratios.shareOf(this.total, 12, 7, firstCount);
			if (groupOne) {
				this.firstCount = this.total / 6;
				this.label = format(host.getString(2131951832), SizeSpec.format(host.getString(2131951797), 43));

				if (this.total != 12) {

					this.label += host.getString(2131951833) + " " + this.total;

				}
			} else {
				this.secondCount = this.total / 6;
				this.label = format(host.getString(2131951832), SizeSpec.format(host.getString(2131951797), 44));

				if (this.total != 12) {

					this.label += host.getString(2131951833) + " " + this.total;

				}
			}
		} else if (rowCount < 1 && alternate && firstCount < 1 && secondCount > 0) {
			this.total =
					Quantizer.scaleToFit(secondCount, 3, 4);
			this.thirdCount = this.total / 4;
			this.altCount = 3 * (this.total / 4) / secondCount;
			this.label = format(host.getString(2131951834), SizeSpec.format(host.getString(2131951797), 45));

			if (this.total != 4) {

				this.label += host.getString(2131951835) + " " + this.total;

			}
		} else if (rowCount < 1 && alternate && !groupOne && firstCount > 0 && secondCount < 1) {
			this.total =
					Quantizer.scaleToFit(firstCount, 3, 4);
			this.yCount = 3 * (this.total / 4) / firstCount;
			this.thirdCount = this.total / 4;
			this.label = format(host.getString(2131951836), SizeSpec.format(host.getString(2131951797), 46));

			if (this.total != 4) {

				this.label += host.getString(2131951837) + " " + this.total;

			}
		} else if (rowCount < 1 && !groupOne && !groupTwo && !alternate && firstCount > 0 &&
				secondCount > 0) {
			// No groups and no rows, so the total is just the weighted count. Example: counts 3
			// and 2 give 8.
			this.yCount = 2;
			this.altCount = 1;
			this.total = firstCount * 2 +
					secondCount;
			this.label = format(host.getString(2131951838), SizeSpec.format(host.getString(2131951797), 47))
					+ " " + this.total;

		} else if (rowCount < 1 && !groupOne && !groupTwo && !alternate && firstCount > 0) {
			this.yCount = 1;
			this.total = firstCount;
			this.label = format(host.getString(2131951839), SizeSpec.format(host.getString(2131951797), 48));

		} else if (rowCount < 1 && !groupOne && !groupTwo && !alternate && secondCount > 0) {
			this.total = secondCount;
			this.altCount = 1;
			// A singular resource is used for one entry, and a plural one with the count appended
			// otherwise.
			if (secondCount == 1) {

				this.label = format(host.getString(2131951840), SizeSpec.format(host.getString(2131951797), 49));

			} else {

				this.label = format(host.getString(2131951841), SizeSpec.format(host.getString(2131951797), 49)) +
						" " + secondCount;

			}
		} else if (rowCount < 1 && !alternate && groupOne) {
			this.total = 1;
			this.firstCount = 1;
			this.label = format(host.getString(2131951844), SizeSpec.format(host.getString(2131951797), 50));

		} else if (rowCount < 1 && !alternate && groupTwo) {
			this.secondCount = 1;
			this.total = 1;
			this.label = format(host.getString(2131951845), SizeSpec.format(host.getString(2131951797), 51));

		} else if (rowCount > 0 && !groupOne && !groupTwo && !alternate && firstCount > 0 &&
				secondCount > 0) {
			this.total =
					Quantizer.scaleToFitAll(new int[]{rowCount, units}, new int[]{
							1, 7}, 8);
			this.setPerRow();
			// Example: total 8 gives share 7. The label then shows 7; other totals show the
			// weighted count and the total instead.
			int share = this.total / 8 * 7;
			this.splitCounts(firstCount, secondCount, share);
			if (this.total == 8) {
				this.label = format(host.getString(2131951846), SizeSpec.format(host.getString(2131951797), 52)) +
						" " + share;

			} else {
				// A rowCount of 1 takes the second form, which is followed by two spaces rather
				// than one.
				this.label = (rowCount > 1 ? format(host.getString(2131951848), SizeSpec.format(host.getString(2131951797), 52)) +
						" " : format(host.getString(2131951846), SizeSpec.format(host.getString(2131951797), 52)) +
						"  ") + (firstCount * 2 + secondCount) + " " + host.getString(2131951847) + " " + this.total;

			}
		} else if (rowCount < 1 && !groupOne && alternate && firstCount > 0) {
			this.total =
					Quantizer.scaleToFit(units, 3, 4);
			this.thirdCount = this.total / 4;
			this.splitCounts(firstCount, secondCount, this.total / 4 * 3);
			this.label = format(host.getString(2131951849), SizeSpec.format(host.getString(2131951797), 53));

			// A total of 4 appends a fixed suffix; any other total appends a formatted suffix and
			// the total.
			this.label = this.total == 4 ? this.label + host.getString(2131951850) : this.label + format(host.getString(2131951851), SizeSpec.format(host.getString(2131951797), 53)) +
					" " + this.total;

		} else if (rowCount >= 1 && !groupOne && !groupTwo && !alternate && firstCount > 0) {
			this.total =
					Quantizer.scaleToFitAll(new int[]{rowCount, firstCount}, new int[]{
							1, 7}, 8);
			this.setPerRow();
			// The argument firstCount divides the seven eighths; e.g. total 16 with 2 entries
			// gives 7.
			this.yCount = this.total / 8 * 7 / firstCount;
			this.label = format(host.getString(2131951852), SizeSpec.format(host.getString(2131951797), 54));

			this.label = this.total == 8 ? this.label + host.getString(2131951850) : this.label + host.getString(2131951851) +
					" " + this.total;

		} else if (rowCount > 0 && !alternate && secondCount > 0) {
			this.total =
					Quantizer.scaleToFitAll(new int[]{rowCount, secondCount}, new int[]{
							1, 7}, 8);
			this.setPerRow();
			this.altCount = this.total / 8 * 7 / secondCount;
			this.label = format(host.getString(2131951853), SizeSpec.format(host.getString(2131951797), 55));

			this.label = this.total == 8 ? this.label + host.getString(2131951850) : this.label + host.getString(2131951851) +
					" " + this.total;

		} else if (rowCount < 1 && alternate && firstCount > 0) {
			this.total =
					Quantizer.scaleToFitAll(new int[]{1, 1, 1, firstCount}, new int[]{2, 2, 3, 5}, 12);
			this.yCount = Ratios.shareOf(this.total, 12, 5, firstCount);
			this.thirdCount = this.total / 4;
			this.setCountsFromTotal(this.total);
			this.label = format(host.getString(2131951854), SizeSpec.format(host.getString(2131951797), 56));

		} else {
			this.total = 0;
			this.yCount = 0;
			this.altCount = 0;
			this.firstCount = 0;
			this.secondCount = 0;
			this.thirdCount = 0;
			this.perRow = 0;
			this.valid = false;

			throw new Exception(host.getString(2131952056));
		}

		// Locale.US keeps '.' as the decimal separator, so Float.parseFloat can read the formatted
		// text back.
		DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		// The pattern keeps at most two fraction digits and no grouping, so each fit value is
		// rounded to hundredths.
		df.applyPattern("###.##");

		// Example: baseSize 100, total 24 and yCount 7 give 100/24*7 ≈ 29.1667, stored as 29.17.
		this.fitA = Float.parseFloat(df.format(baseSize / this.total * this.yCount));
		this.fitB = Float.parseFloat(df.format(baseSize / this.total * this.altCount));
		// baseDivA and baseDivB are nonzero only in the fourRow cases that set the step values.
		this.fitC = Float.parseFloat(df.format(baseSize / this.baseDivA * this.stepC));
		this.fitD = Float.parseFloat(df.format(baseSize / this.baseDivA * this.stepA));
		this.fitE = Float.parseFloat(df.format(baseSize / this.baseDivA * this.stepB));
		this.fitF = Float.parseFloat(df.format(baseSize / this.baseDivA * this.stepH));
		this.fitG = Float.parseFloat(df.format(baseSize / this.total * this.firstCount));
		this.fitH = Float.parseFloat(df.format(baseSize / this.total * this.secondCount));
		this.fitI = Float.parseFloat(df.format(baseSize / this.total * this.thirdCount));
		this.fitJ = Float.parseFloat(df.format(baseSize / this.total * this.perRow));
		this.fitK = Float.parseFloat(df.format(baseSize / this.baseDivB * this.stepF));
		this.fitL = Float.parseFloat(df.format(baseSize / this.baseDivB * this.stepE));
		this.fitM = Float.parseFloat(df.format(baseSize / this.baseDivB * this.stepD));
		this.fitN = Float.parseFloat(df.format(baseSize / this.baseDivB * this.stepG));

	}

	// Pairs count twice when single entries are present.
	public static int weightedCount(int pairCount, int uniCount) {
		return uniCount > 0 ? pairCount * 2 + uniCount : pairCount;
	}

	/**
	 * Locale.US fixes digits and separators regardless of the device locale.
	 */
	public static String format(String source, Object... args) {
		return String.format(Locale.US, source, args);

	}

	@Override
	public final int getSortIndex() {
		return 1;

	}

	@Override
	public final int getTotal() {
		return this.total;

	}

	@Override
	public final float getAverage() {
		return this.baseSize;

	}

	@Override
	public final void setName(String name) {
		this.name = name;

	}

	@Override
	public final String getNote() {
		return this.label;

	}

	@Override
	public final List getMembers() {
		return this.members;

	}

	@Override
	public final String getName() {
		return this.name;

	}

	/**
	 * Only yCount and altCount are written, and both are zeroed first so a stale value never
	 * survives. At least one count must be positive, or the last branch divides by zero.
	 */
	public final void splitCounts(final int pairCount, final int uniCount, final int value) {
		this.altCount = 0;
		this.yCount = 0;

		if (pairCount > 0 && uniCount > 0) {
			// Example: value 26 with 3 pairs and 2 single entries gives 26/8 = 3, so yCount is 6
			// and altCount is 3. The remainder of 2 is left unassigned.
			final int fourEighths =
					(value /
							(pairCount *
									2 + uniCount));

			this.yCount = 2 * fourEighths;
			this.altCount = fourEighths;

		} else if (pairCount > 0) {
			// If only pairs are present, each pair gets value/pairCount, e.g. 21/4 = 5.
			this.yCount = value /
					pairCount;

		} else {
			this.altCount = value /
					uniCount;

		}
	}

	/**
	 * Needs total set and rowCount positive. Integer division, e.g. total 96 and rowCount 5 give
	 * 12/5 = 2.
	 */
	public final void setPerRow() {
		this.perRow = this.total /
				8 /
				this.rowCount;

	}

	/**
	 * Reads this.total, so the caller must assign total first.
	 */
	public final void setDualLabel(final int pairCount, final int uniCount, final int value, AppCompatActivity host) {
		final int multiple = this.total;

		this.setCountsFromTotal(multiple);
		// Example: total 24 and value 8 give 24/3*2/8 = 2, so yCount is 4 and altCount is 2.
		final int fourEighths = multiple /
				3 * 2 / value;

		this.yCount = 2 * fourEighths;
		this.altCount = fourEighths;
		final int val = 2 * pairCount +
				uniCount;
		// A weighted count of exactly 4 uses a fixed ending; any other count appends the total.
		final boolean trple = val != 4;
		label = format(host.getString(2131951798), host.getString(2131951797), 1) + " " + val + (trple ? " " + host.getString(2131952040) + " " + multiple : " " + host.getString(2131951994));

	}

	/**
	 * Sets one unit for the chosen side and one for thirdCount, out of the total of 2 that the
	 * caller has already set.
	 */
	public final void setSingleLabel(final boolean uniTypeFirst, AppCompatActivity host) {
		this.thirdCount = 1;

		if (uniTypeFirst) {
			this.firstCount = 1;
			this.label = format(host.getString(2131951813), SizeSpec.format(host.getString(2131951797), 2));

		} else {
			this.secondCount = 1;
			this.label = format(host.getString(2131951816), SizeSpec.format(host.getString(2131951797), 3));

		}
	}

	public final void setPairLabel(final boolean pairTypeFirst, AppCompatActivity host) {
		// The caller sets total to rowCount*4, so fourth equals rowCount and perRow comes out as
		// 1.
		final int fourth = this.total /
				4;

		this.perRow = fourth /
				this.rowCount;

		if (pairTypeFirst) {
			this.firstCount = 3 * fourth;
			// The appended total belongs only to the multi-row form; rowCount 1 gets just the
			// formatted string.
			this.label = this.rowCount == 1 ? format(host.getString(2131951828), SizeSpec.format(host.getString(2131951797), 4)) : format(host.getString(2131951842), SizeSpec.format(host.getString(2131951797), 4)) +
					" " + this.total;

		} else {
			this.secondCount = 3 * fourth;
			this.label = this.rowCount == 1 ? format(host.getString(2131951843), SizeSpec.format(host.getString(2131951797), 5)) : format(host.getString(2131951855), SizeSpec.format(host.getString(2131951797), 5)) +
					" " + this.total;

		}
	}

	/**
	 * Example: a total of 24 gives both counts 4, and 5 gives 0 through integer division.
	 */
	public final void setCountsFromTotal(final int total) {
		this.secondCount = this.firstCount = (total /
				6);

	}
}
