/*
 * Computes, all within the constructor, an integer layout for one item and then the float widths
 * derived from it. The inputs are the counts of left and right members, the two icon flags, top
 * and bottom edges, content and icon counts, lineSize and hasMax. The constructor runs down a
 * chain of conditions, and the first matching branch sets total and the sizes and start offsets it
 * uses, while every other size stays 0. Most branches take total from Quantizer.commonTotal and
 * carve it with integer division or Ratios.share; a hasMax layout keeps half of total for maxSize,
 * and a branch that handles lines gives them a quarter. The widths then scale each size by
 * aspectRatio over total, and the Relation getters return label, type, aspectRatio, total, hint
 * and items.
 */
package app.heirs.ui;

import androidx.appcompat.app.AppCompatActivity;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import calc.Quantizer;

import app.heir.ui.Relation;

import util.Ratios;

public final class ItemSizer implements Relation {
   /**
    * Only secondarySize has a field initializer; the constructor sets the other sizes and offsets
    * to 0 itself before choosing a layout, and total and the fixed fields start at Java's default
    * 0.
    */
   public int secondarySize = 0;
   /**
    * Offsets are counted in units of total, like every int size here; branches mostly set
    * primaryStart when hasLeftIcon holds and secondaryStart when hasIcon holds.
    */
   public int primaryStart;
   public int secondaryStart;
   /**
    * leftSpan and rightSpan are set only by the layout that also fills hint: leftSpan is per
    * vertical content item and rightSpan per edge icon.
    */
   public int leftSpan;
   public int rightSpan;
   public int topSpan;
   public int bottomSpan;
   /**
    * primarySize is the units of one left member and secondarySize those of one right member;
    * where a right member or the right icon exists, weightedCount doubles the left side, so
    * primarySize is usually twice secondarySize.
    */
   public int primarySize;
   public int leftSize;
   public int rightSize;
   /**
    * Set only when hasMax holds; those layouts make total twice the base total, or take half of a
    * commonTotal result, so maxSize is half of total.
    */
   public int maxSize;
   /**
    * Units of total for one line when lineSize is above 0: every branch that handles lines
    * computes it as a quarter of total divided by lineSize, so all lines together take a quarter.
    */
   public int lineCount;
   public String hint;
   public boolean visible;
   /**
    * Returned by getSortIndex, taken unchanged from calcIndex.
    */
   public final int type;
   public final int leftCount;
   public final int rightCount;
   public final boolean hasIcon;
   /**
    * Returned by getAverage and multiplied into every width.
    */
   public final float aspectRatio;
   public String label;
   /**
    * Returned by getMembers as the same reference the constructor received.
    */
   public final ArrayList items;
   /**
    * Denominator for every int size except the fixed ones; a branch may assign it more than once,
    * and the widths read its final value.
    */
   public int total;
   /**
    * fixedPrimary, fixedTotal, fixedTopSize and fixedBottomSize are set only by the fixed layout
    * for a lone right member with edges; elsewhere they stay 0.
    */
   public int fixedPrimary;
   public int fixedTotal;
   public int fixedTopSize;
   public int fixedBottomSize;
   /**
    * True only after that fixed layout runs.
    */
   public boolean fixed;
   /**
    * Each width is computed once at the end of the constructor from the int field of matching name
    * and stays as it is even if those public ints are changed later.
    */
   public final float primaryWidth;
   public final float secondaryWidth;
   public final float maxWidth;
   public final float lineWidth;
   public final float primaryStartWidth;
   public final float secondaryStartWidth;
   public final float leftWidth;
   public final float rightWidth;
   public final float topWidth;
   public final float bottomWidth;
   public final float leftSpanWidth;
   public final float rightSpanWidth;
   public final float fixedPrimaryWidth;
   public final float fixedTopWidth;
   public final float fixedBottomWidth;

   @Override
   public final String getName() {
      return this.label;
   }

   @Override
   public final int getSortIndex() {
      return this.type;
   }

   @Override
   public final float getAverage() {
      return this.aspectRatio;
   }

   @Override
   public final int getTotal() {
      return this.total;
   }

   @Override
   public final String getNote() {
      return this.hint;
   }

   /**
    * Returns the items list itself, so changes made through it show in this object too.
    */
   @Override
   public final List getMembers() {
      return this.items;
   }

   /**
    * Changes only what getName returns; no size or width depends on the label.
    */
   @Override
   public final void setName(String name) {
      this.label = name;
   }

   /**
    * The branches are tested in order and only the first match runs, so the order decides which
    * layout a given set of flags gets; isEmpty selects a separate chain of layouts. Within a
    * branch, later steps may overwrite sizes or total set by earlier ones, and only the final
    * values reach the widths.
    */
   public ItemSizer(int calcIndex, int lineSize, boolean hasMax, int leftCount, int rightCount, int leftContent, int rightContent, boolean hasLeftIcon, boolean hasIcon, boolean hasTop, boolean hasBottom, int topContent, int bottomContent, int leftIcon, int rightIcon, float aspectRatio, boolean hasOverlayIcon, boolean isEmpty, String label, ArrayList items, AppCompatActivity activity) {
      this.primaryStart = 0;
      this.secondaryStart = 0;
      this.leftSpan = 0;
      this.rightSpan = 0;
      this.topSpan = 0;
      this.bottomSpan = 0;
      this.primarySize = 0;
      this.leftSize = 0;
      this.rightSize = 0;
      this.maxSize = 0;
      this.lineCount = 0;
      this.hint = "";
      this.visible = true;
      this.type = calcIndex;
      this.leftCount = leftCount;
      this.rightCount = rightCount;
      this.hasIcon = hasIcon;
      this.aspectRatio = aspectRatio;
      this.label = label;
      this.items = items;
      // hasVertical and hasIcons are 0-or-1 flags, so groupCount counts each kind of extra once,
      // however many items it holds.
      int verticalContent = topContent + bottomContent;
      int hasVertical;
      if (verticalContent > 0) {
         hasVertical = 1;
      } else {
         hasVertical = 0;
      }
      int iconCount = rightIcon + leftIcon;
      int hasIcons;
      if (iconCount > 0) {
         hasIcons = 1;
      } else {
         hasIcons = 0;
      }
      // The right icon counts as one more right member; rightCount 2 with hasIcon gives 3.
      int rightWithIcon = rightCount + (hasIcon ? 1 : 0);
      int edgeCount = (hasTop ? 1 : 0) + (hasBottom ? 1 : 0);
      // groupCount is kept at least 1 because the hint layout divides by it.
      int groupCount = edgeCount + hasVertical + hasIcons;
      if (groupCount <= 0) {
         groupCount = 1;
      }
      // Left members and the left icon weigh 2 when any right member or right icon exists and 1
      // otherwise. Example: leftCount 2, hasLeftIcon, rightCount 1 and hasIcon give rightWithIcon
      // 2 and weightedCount 2*2 + 2 + 2 = 8; with no right side, leftCount 2 and hasLeftIcon give
      // 3.
      int weightedCount = rightWithIcon > 0 ? leftCount * 2 + (hasLeftIcon ? 2 : 0) + rightWithIcon : leftCount + (hasLeftIcon ? 1 : 0) + rightCount;
      int iconWeight;
      if (hasIcon) {
         // With the right icon present, a left icon weighs 2 and the right icon 1, so both
         // together give 3.
         iconWeight = (hasLeftIcon ? 1 : 0) * 2 + 1;
      } else {
         // A left icon alone gives 1.
         iconWeight = hasLeftIcon ? 1 : 0;
      }
      // 1 when there is no top or bottom content and no edge icon; it selects the edge-only
      // layouts near the end of the chain.
      int noExtras = topContent < 1 && bottomContent < 1 && leftIcon < 1 && rightIcon < 1 ? 1 : 0;
      // Gives 3, 1, 1 and 0 for both icons, left only, right only and neither, the same values as
      // iconWeight.
      int leftIconWeight = (hasLeftIcon ? hasIcon ? 2 : 1 : 0) + (hasIcon ? 1 : 0);
      int contentCount = leftContent + rightContent;
      // sideCount counts content sides and edges, the slots that receive the side share.
      int sideCount = contentCount + (hasTop ? 1 : 0) + (hasBottom ? 1 : 0);
      if (!isEmpty) {
         // Members and icons with no lines and no extras: a left unit is 2 when a right side
         // exists and 1 otherwise, and a right unit is 1. Example: leftCount 1, hasLeftIcon,
         // rightCount 1 and no right icon give total 2*2 + 1 = 5, primarySize 2, primaryStart 2
         // and secondarySize 1.
         if (lineSize < 1 && (leftCount > 0 || hasLeftIcon || rightCount > 0 || hasIcon) && leftContent < 1 && rightContent < 1 && topContent < 1 && !hasBottom && !hasTop && bottomContent < 1 && leftIcon < 1
               && rightIcon < 1) {
            int leftWeight = leftCount + (hasLeftIcon ? 1 : 0);
            this.total = (rightWithIcon > 0 ? leftWeight * 2 : leftWeight) + rightWithIcon;
            int unit;
            if (rightWithIcon > 0) {
               unit = 2;
            } else {
               unit = 1;
            }
            this.primarySize = unit;
            this.secondarySize = 1;
            if (hasLeftIcon) {
               this.primaryStart = unit;
            }
            if (hasIcon) {
               this.secondaryStart = 1;
            }
            // Icons without members: both icons give total 3 with primaryStart 2 and
            // secondaryStart 1, while a single icon gives total 1.
            if (leftCount < 1 && rightCount < 1) {
               this.total = (hasIcon ? (hasLeftIcon ? 1 : 0) * 2 : 1) + (hasIcon ? 1 : 0);
               this.primaryStart = hasIcon ? 2 : 1;
               this.secondaryStart = 1;
            }
            // hasMax appends a copy of the base total for maxSize; total 5 becomes 10 with maxSize
            // 5.
            if (hasMax) {
               int base = this.total;
               this.maxSize = base;
               this.total = base + base;
            }
         } else if (lineSize > 0 && !hasMax && (!hasOverlayIcon || hasLeftIcon || hasIcon) && (leftCount > 0 || hasLeftIcon || rightCount > 0 || hasIcon) && leftContent < 1 && rightContent < 1 && !hasBottom
               && !hasTop && topContent < 1 && bottomContent < 1 && leftIcon < 1 && rightIcon < 1) {
            int leftIconShare = (hasLeftIcon ? 1 : 0) * 2;
            int weight = leftCount * 2 + leftIconShare + rightWithIcon;
            int unit;
            if (rightWithIcon < 1) {
               // Without a right side the left members weigh 1 each, so the weight drops back to
               // the plain left count and unit to 1.
               weight = leftCount + (hasLeftIcon ? 1 : 0);
               unit = 1;
            } else {
               unit = 2;
            }
            int[] counts = {weight, lineSize};
            int[] weights = {3, 1};
            int common = Quantizer.commonTotal(counts, weights, 4);
            this.total = common;
            if (leftCount > 0) {
               // Example, if commonTotal returned 24 for leftCount 1 and rightCount 1: weight 3
               // and unit 2, so 24 / 4 * 3 = 18 and 18 / 3 * 2 = 12 for primarySize.
               this.primarySize = common / 4 * 3 / weight * unit;
            }
            if (hasLeftIcon) {
               this.primaryStart = this.primarySize;
            }
            if (rightWithIcon > 0) {
               this.secondarySize = Ratios.share(common, 4, 3, weight);
            }
            if (hasIcon) {
               this.secondaryStart = Ratios.share(common, 4, 3, weight);
            }
            // Icons without members: counts is reused in place, so lineSize and the weights 3 and
            // 1 carry over and only the icon share changes before total is recomputed.
            if (leftCount < 1 && rightCount < 1) {
               int iconShare = leftIconShare + (hasIcon ? 1 : 0);
               int iconUnit;
               if (!hasIcon) {
                  iconShare = 1;
                  iconUnit = 1;
               } else {
                  iconUnit = 2;
               }
               counts[0] = iconShare;
               // Example, with both icons and a recomputed total of 24: 24 / 4 * 3 = 18, then 18 /
               // 3 * 2 = 12 for primaryStart and 6 for secondaryStart.
               int each = (this.total = Quantizer.commonTotal(counts, weights, 4)) / 4 * 3 / iconShare * iconUnit;
               if (hasLeftIcon) {
                  this.primaryStart = each;
               }
               if (hasIcon) {
                  this.secondaryStart = each / 2;
               }
            }
            // With the example total of 24 and lineSize 2, lineCount is 24 / 4 / 2 = 3.
            this.lineCount = this.total / 4 / lineSize;
         } else if (lineSize < 1 && !hasOverlayIcon && (hasLeftIcon || hasIcon) && (leftContent > 0 || rightContent > 0 || hasBottom || hasTop) && topContent < 1 && bottomContent < 1 && leftIcon < 1
               && rightIcon < 1) {
            int mainWeight;
            int parts;
            int divisor;
            if (sideCount > 1) {
               mainWeight = 2;
               parts = 3;
               divisor = 3;
            } else {
               mainWeight = 5;
               parts = 6;
               divisor = 6;
            }
            int[] counts = new int[2];
            counts[0] = weightedCount;
            counts[1] = sideCount;
            int[] weights = {mainWeight, 1};
            int common = Quantizer.commonTotal(counts, weights, parts);
            this.total = common;
            int leftWeight = leftCount + (hasLeftIcon ? 1 : 0);
            if (leftWeight > 0) {
               if (rightWithIcon > 0) {
                  int share = Ratios.share(common, 6, 5, weightedCount);
                  this.primarySize = share * 2;
                  this.secondarySize = share;
               } else {
                  this.primarySize = Ratios.share(common, 6, 5, weightedCount);
               }
            }
            // With several slots this overwrites the sixth-based sizes just computed with a
            // third-based share in which left members and the left icon weigh 2 and right members
            // and the icon weigh 1.
            if (sideCount > 1) {
               int weight = leftWeight * 2 + rightCount + (hasIcon ? 1 : 0);
               if (weight > 0) {
                  int share = Ratios.share(common, 3, 2, weight);
                  this.primarySize = share * 2;
                  this.secondarySize = share;
               }
            }
            if (hasLeftIcon) {
               this.primaryStart = this.primarySize;
            }
            if (hasIcon) {
               this.secondaryStart = this.secondarySize;
            }
            // Each slot gets the same share: the slot part of common divided by sideCount.
            if (leftContent > 0) {
               this.leftSize = common / divisor / sideCount;
            }
            if (rightContent > 0) {
               this.rightSize = common / divisor / sideCount;
            }
            if (hasTop) {
               this.topSpan = common / divisor / sideCount;
            }
            if (hasBottom) {
               this.bottomSpan = common / divisor / sideCount;
            }
            // A single edge and no content sides recompute total with weights 2 and 3 over 3
            // parts, so members share two thirds and the edge one third. Example: total 30 with
            // leftCount 1, rightCount 1 and no icons gives third 10 and share 20 / 3 = 6, so
            // primarySize is 12, secondarySize 6 and the edge span 10.
            if (contentCount < 1 && (edgeCount == 1 && leftWeight + rightCount + (hasIcon ? 1 : 0) > 0)) {
               int doubleLeft = leftWeight * 2;
               counts[0] = rightWithIcon + doubleLeft;
               counts[1] = edgeCount;
               weights[0] = 2;
               weights[1] = 3;
               int third = (this.total = Quantizer.commonTotal(counts, weights, 3)) / 3;
               int share = third * 2 / (doubleLeft + rightCount + (hasIcon ? 1 : 0));
               int doubleShare = this.primarySize = share * 2;
               this.secondarySize = share;
               if (leftContent > 0) {
                  this.leftSize = third / edgeCount;
               }
               if (rightContent > 0) {
                  this.rightSize = third / edgeCount;
               }
               if (hasTop) {
                  this.topSpan = third / edgeCount;
               }
               if (hasBottom) {
                  this.bottomSpan = third / edgeCount;
               }
               if (hasLeftIcon) {
                  this.primaryStart = doubleShare;
               }
               if (hasIcon) {
                  this.secondaryStart = share;
               }
            }
            // Unlike the line layouts, this one accepts hasMax and doubles total after the sizes
            // are set, so the sizes keep their values.
            if (hasMax) {
               int base = this.total;
               this.maxSize = base;
               this.total = base + base;
            }
         } else if (lineSize > 0 && !hasMax && (!hasOverlayIcon || hasLeftIcon || hasIcon) && (leftCount > 0 || hasLeftIcon || hasIcon || rightCount > 0)
               && (contentCount == 1 && !hasBottom && !hasTop && topContent < 1 && (bottomContent < 1 && leftIcon < 1 && rightIcon < 1))) {
            int common = Quantizer.commonTotal(new int[]{weightedCount, lineSize}, new int[]{7, 3}, 12);
            this.total = common;
            if (leftCount + (hasLeftIcon ? 1 : 0) > 0) {
               if (rightWithIcon > 0) {
                  this.primarySize = common / 12 * 7 / weightedCount * 2;
               } else {
                  this.primarySize = Ratios.share(common, 12, 7, weightedCount);
               }
            }
            if (rightWithIcon > 0) {
               this.secondarySize = Ratios.share(common, 12, 7, weightedCount);
            }
            if (hasLeftIcon) {
               this.primaryStart = this.primarySize;
            }
            if (hasIcon) {
               this.secondaryStart = this.secondarySize;
            }
            if (leftContent > 0) {
               this.leftSize = common / 6;
            }
            if (rightContent > 0) {
               this.rightSize = common / 6;
            }
            this.lineCount = common / 4 / lineSize;
         } else if (lineSize > 0 && !hasMax && (!hasOverlayIcon || hasLeftIcon || hasIcon) && (leftCount > 0 || hasLeftIcon || hasIcon || rightCount > 0) && (contentCount > 1 || edgeCount > 0)
               && topContent < 1 && bottomContent < 1 && leftIcon < 1 && rightIcon < 1) {
            int[] counts = {weightedCount, lineSize};
            int[] weights = {5, 3};
            int common = Quantizer.commonTotal(counts, weights, 12);
            this.total = common;
            int leftWeight = leftCount + (hasLeftIcon ? 1 : 0);
            if (leftWeight > 0) {
               if (rightWithIcon > 0) {
                  this.primarySize = common / 12 * 5 / weightedCount * 2;
               } else {
                  this.primarySize = Ratios.share(common, 12, 5, weightedCount);
               }
            }
            // secondarySize and both starts are set whatever the flags, from the same
            // five-twelfths share; the left icon start is twice the right one.
            int share = Ratios.share(common, 12, 5, weightedCount);
            this.secondarySize = share;
            this.primaryStart = share * 2;
            this.secondaryStart = share;
            int iconPart;
            // A single edge and no content sides recompute total with equal weights 3 and 3 while
            // members still take five twelfths of it; iconPart carries 3 here, and 5 otherwise,
            // into the icon-only recomputation.
            if (contentCount < 1 && edgeCount == 1 && leftWeight * 2 + rightCount + (hasIcon ? 1 : 0) > 0) {
               counts[0] = weightedCount;
               counts[1] = sideCount;
               weights[0] = 3;
               weights[1] = 3;
               int adjusted = Quantizer.commonTotal(counts, weights, 12);
               this.total = adjusted;
               if (rightWithIcon > 0) {
                  this.primarySize = adjusted / 12 * 5 / weightedCount * 2;
               } else {
                  this.primarySize = Ratios.share(adjusted, 12, 5, weightedCount);
               }
               this.secondarySize = Ratios.share(adjusted, 12, 5, weightedCount);
               iconPart = 3;
            } else {
               iconPart = 5;
            }
            // Icons without members: total is recomputed from iconWeight; with both icons the left
            // icon gets two of three shares of the icon part, and a lone left icon gets all of it.
            if (leftCount < 1 && rightCount < 1) {
               counts[0] = iconWeight;
               counts[1] = sideCount;
               weights[0] = iconPart;
               weights[1] = 3;
               int adjusted = Quantizer.commonTotal(counts, weights, 12);
               this.total = adjusted;
               int twelfth;
               int factor;
               if (contentCount <= 1 && edgeCount <= 0) {
                  twelfth = adjusted / 12;
                  factor = 7;
               } else {
                  twelfth = adjusted / 12;
                  factor = 5;
               }
               int iconTotal = twelfth * factor;
               int leftIconShare = hasLeftIcon ? hasIcon ? iconTotal / iconWeight * 2 : iconTotal / iconWeight : 0;
               if (hasLeftIcon) {
                  this.primaryStart = leftIconShare;
               }
               if (hasIcon) {
                  this.secondaryStart = iconTotal / iconWeight;
               }
            }
            // The side slots read this.total, so they follow whichever recomputation ran last.
            if (leftContent > 0) {
               this.leftSize = this.total / 3 / sideCount;
            }
            if (rightContent > 0) {
               this.rightSize = this.total / 3 / sideCount;
            }
            if (hasTop) {
               this.topSpan = this.total / 3 / sideCount;
            }
            if (hasBottom) {
               this.bottomSpan = this.total / 3 / sideCount;
            }
            this.lineCount = this.total / 4 / lineSize;
         } else if (!hasOverlayIcon && hasLeftIcon && (hasBottom || hasTop || leftContent > 0 || rightContent > 0 || leftCount > 0 || rightCount > 0)) {
            applySingleLine(leftContent, rightContent, hasTop ? 1 : 0, hasBottom ? 1 : 0, hasMax, lineSize);
         } else if (!hasLeftIcon && !hasIcon && lineSize < 1 && !hasMax && (leftCount > 0 || rightCount > 0) && leftContent < 1 && rightContent < 1 && (hasBottom || hasTop)
               && (topContent > 0 || bottomContent > 0 || leftIcon > 0 || rightIcon > 0)) {
            int weight = leftCount * 2 + rightCount;
            int[] counts = new int[2];
            counts[0] = weightedCount;
            counts[1] = groupCount;
            int third = (this.total = Quantizer.commonTotal(counts, new int[]{2, 1}, 3)) / 3;
            int share = third * 2 / weight;
            this.primarySize = share * 2;
            this.secondarySize = share;
            if (hasVertical > 0) {
               this.leftSpan = third / groupCount / verticalContent;
            }
            if (hasIcons > 0) {
               this.rightSpan = third / groupCount / (iconCount > 0 ? iconCount : 1);
            }
            if (hasTop) {
               this.topSpan = third / groupCount / (hasTop ? 1 : 0);
            }
            if (hasBottom) {
               this.bottomSpan = third / groupCount / (hasBottom ? 1 : 0);
            }
            // hint is only ever set from activity here; every other layout keeps the empty string.
            this.hint = activity.getString(2131951703);
         } else if (noExtras != 0) {
            if (lineSize < 1 && !hasMax && !hasOverlayIcon && leftCount < 1 && !hasLeftIcon && rightCount == 1 && (hasBottom || hasTop) && leftContent < 1 && rightContent < 1 && topContent < 1
                  && bottomContent < 1 && leftIcon < 1 && rightIcon < 1) {
               // fixed split over a total of 30 parts
               this.total = 3;
               this.fixedPrimary = 18;
               this.fixedTotal = 30;
               // One edge gives total 3, as secondarySize 2 plus 1 for the edge; both edges give
               // 6, as 4 + 1 + 1. In the fixed parts, 18 + 12 and 18 + 6 + 6 both make 30.
               if (hasBottom && hasTop) {
                  this.total = 6;
               }
               this.secondarySize = 2;
               if (hasTop) {
                  this.topSpan = 1;
                  this.fixedTopSize = 12;
               }
               if (hasBottom) {
                  this.bottomSpan = 1;
                  this.fixedBottomSize = 12;
               }
               if (hasTop && hasBottom) {
                  this.secondarySize = 4;
                  this.fixedTopSize = 6;
                  this.fixedBottomSize = 6;
               }
               this.fixed = true;
            } else if (!hasLeftIcon && !hasOverlayIcon && leftCount < 1 && rightCount < 1 && (hasBottom || hasTop)) {
               this.total = edgeCount;
               this.topSpan = hasTop ? 1 : 0;
               this.bottomSpan = hasBottom ? 1 : 0;
               if (hasMax) {
                  this.maxSize = edgeCount;
                  this.total = edgeCount + edgeCount;
               } else if (lineSize > 0) {
                  // Example, if total came back as 16 with both edges and lineSize 2: quarter 4,
                  // lineCount 2, and each edge 4 * 3 / 2 = 6.
                  int quarter = (this.total = Quantizer.commonTotalOfTwo(lineSize, 1, edgeCount, 3, 4)) / 4;
                  this.lineCount = quarter / lineSize;
                  this.bottomSpan = this.topSpan = quarter * 3 / edgeCount;
               }
            }
         } else {
            // visible is cleared only here, when a non-empty item fits none of the layouts above.
            this.visible = false;
         }
      } else {
         // sharerCount is the number of members with both sides counted alike, since every branch
         // of this chain gives left and right members equal sizes.
         int sharerCount = leftCount + rightCount;
         // Only members with no icons, edges, content or edge icons skip this test and reach the
         // plain layout at the end, with one unit per member.
         if (leftCount <= 0 && rightCount <= 0 || hasLeftIcon || hasIcon || hasBottom || hasTop || rightContent >= 1 || topContent >= 1 || leftContent >= 1 || bottomContent >= 1 || leftIcon >= 1
               || rightIcon >= 1) {
            // Members together with icons or edges, but no content or edge icons, go to the else;
            // everything else is tried here.
            if (leftCount <= 0 && rightCount <= 0 || leftContent >= 1 || rightContent >= 1 || topContent >= 1 || bottomContent >= 1 || leftIcon >= 1 || rightIcon >= 1) {
               // Icons and edges without members: edges take one third and icons two thirds, and
               // with both icons the left one gets two thirds of the icon part. Example: common 9
               // with both icons and one edge gives primaryStart 9 / 3 * 2 / 3 * 2 = 4 and topSpan
               // 3.
               if (leftCount < 1 && rightCount < 1 && leftContent < 1 && (hasLeftIcon || hasIcon) && (hasBottom || hasTop) && rightContent < 1 && topContent < 1 && bottomContent < 1 && leftIcon < 1
                     && rightIcon < 1) {
                  int iconShares;
                  if (hasIcon && hasLeftIcon) {
                     iconShares = 3;
                  } else {
                     iconShares = 1;
                  }
                  int[] counts = {edgeCount, iconShares};
                  int[] weights = {1, 2};
                  int common = Quantizer.commonTotal(counts, weights, 3);
                  this.total = common;
                  this.primaryStart = hasIcon ? common / 3 * 2 / 3 * 2 : common / 3 * 2;
                  if (hasIcon) {
                     this.secondaryStart = Ratios.share(common, 3, 2, iconShares);
                  }
                  if (hasTop) {
                     this.topSpan = common / 3 / edgeCount;
                  }
                  if (hasBottom) {
                     this.bottomSpan = common / 3 / edgeCount;
                  }
                  // With hasMax, icons take one sixth, edges one third and maxSize half, so 1 + 2
                  // + 3 sixths fill the total.
                  if (hasMax) {
                     counts[0] = edgeCount;
                     weights[0] = 2;
                     weights[1] = 1;
                     int doubled = Quantizer.commonTotal(counts, weights, 6);
                     this.total = doubled;
                     int sixth = doubled / 6;
                     this.primaryStart = hasIcon ? sixth / 3 * 2 : sixth;
                     if (hasIcon) {
                        this.secondaryStart = doubled / 6 / iconShares;
                     }
                     if (hasTop) {
                        this.topSpan = doubled / 3 / edgeCount;
                     }
                     if (hasBottom) {
                        this.bottomSpan = doubled / 3 / edgeCount;
                     }
                     this.maxSize = doubled / 2;
                  } else if (lineSize > 0) {
                     counts[0] = lineSize;
                     weights[0] = 3;
                     weights[1] = 5;
                     int withLines = Quantizer.commonTotal(counts, weights, 12);
                     this.total = withLines;
                     int iconTotal = withLines / 12 * 5;
                     this.primaryStart = hasIcon ? iconTotal / 3 * 2 : iconTotal;
                     if (hasIcon) {
                        this.secondaryStart = Ratios.share(withLines, 12, 5, iconShares);
                     }
                     if (hasTop) {
                        this.topSpan = withLines / 3 / edgeCount;
                     }
                     if (hasBottom) {
                        this.bottomSpan = withLines / 3 / edgeCount;
                     }
                     this.lineCount = withLines / 4 / lineSize;
                  }
               } else if (leftCount < 1 && rightCount < 1 && leftContent < 1 && !hasLeftIcon && !hasIcon && (hasBottom || hasTop) && rightContent < 1 && topContent < 1 && bottomContent < 1
                     && leftIcon < 1 && rightIcon < 1) {
                  this.total = edgeCount;
                  if (hasTop) {
                     this.topSpan = 1;
                  }
                  if (hasBottom) {
                     this.bottomSpan = 1;
                  }
                  if (hasMax) {
                     this.maxSize = edgeCount;
                     this.total = edgeCount * 2;
                  } else if (lineSize > 0) {
                     int common = Quantizer.commonTotal(new int[]{lineSize, edgeCount}, new int[]{1, 3}, 4);
                     this.total = common;
                     if (hasTop) {
                        this.topSpan = Ratios.share(common, 4, 3, edgeCount);
                     }
                     if (hasBottom) {
                        this.bottomSpan = Ratios.share(common, 4, 3, edgeCount);
                     }
                     this.lineCount = common / 4 / lineSize;
                  }
               } else if (leftCount < 1 && rightCount < 1 && leftContent < 1 && (hasLeftIcon || hasIcon) && !hasBottom && !hasTop && rightContent < 1 && topContent < 1 && bottomContent < 1
                     && leftIcon < 1 && rightIcon < 1) {
                  this.total = leftIconWeight;
                  this.primaryStart = hasIcon ? 2 : 1;
                  if (hasIcon) {
                     this.secondaryStart = 1;
                  }
                  if (hasMax) {
                     this.maxSize = leftIconWeight;
                     this.total = leftIconWeight * 2;
                  } else if (lineSize > 0) {
                     int common = Quantizer.commonTotal(new int[]{lineSize, leftIconWeight}, new int[]{1, 3}, 4);
                     this.total = common;
                     if (hasIcon && hasLeftIcon) {
                        int quarter = common / 4;
                        this.primaryStart = quarter * 2;
                        this.secondaryStart = quarter;
                     } else {
                        this.primaryStart = hasIcon ? common / 3 * 2 : common / 4 * 3;
                        if (hasIcon) {
                           this.secondaryStart = common / 4 * 3;
                        }
                     }
                     this.lineCount = common / 4 / lineSize;
                  }
               }
            } else {
               // iconShares is 3 when both icons are present, so the left icon can take two thirds
               // of the icon part.
               int iconShares;
               if (hasIcon && hasLeftIcon) {
                  iconShares = 3;
               } else {
                  iconShares = 1;
               }
               // A single member with no edges takes one sixth and the icons five sixths; with
               // hasMax the split is a sixth, a third and a half, and with lines it is two, seven
               // and three twelfths.
               if (sharerCount == 1 && !hasBottom && !hasTop) {
                  int[] counts = {sharerCount, iconShares};
                  int[] weights = {1, 5};
                  int sixth = (this.total = Quantizer.commonTotal(counts, weights, 6)) / 6;
                  this.primarySize = sixth;
                  this.secondarySize = sixth;
                  this.primaryStart = hasIcon ? sixth * 5 / 3 * 2 : sixth * 5;
                  this.secondaryStart = sixth * 5 / iconShares;
                  if (hasMax) {
                     weights[1] = 2;
                     int common = Quantizer.commonTotal(counts, weights, 6);
                     this.total = common;
                     int commonSixth = common / 6;
                     this.primarySize = commonSixth;
                     this.secondarySize = commonSixth;
                     int third = common / 3;
                     this.primaryStart = hasIcon ? third / 3 * 2 : third;
                     if (hasIcon) {
                        this.secondaryStart = commonSixth * 2 / iconShares;
                     }
                     this.maxSize = common / 2;
                  } else if (lineSize > 0) {
                     counts[0] = lineSize;
                     counts[1] = iconShares;
                     weights[0] = 3;
                     weights[1] = 7;
                     int common = Quantizer.commonTotal(counts, weights, 12);
                     this.total = common;
                     this.secondarySize = this.primarySize = common / 6;
                     int iconTotal = common / 12 * 7;
                     this.primaryStart = hasIcon ? iconTotal / 3 * 2 : iconTotal;
                     if (hasIcon) {
                        this.secondaryStart = Ratios.share(common, 12, 7, iconShares);
                     }
                     this.lineCount = common / 4 / lineSize;
                  }
               } else {
                  // Members and edges share one third equally and icons take two thirds; for
                  // example, total 9 with two members and one edge gives third 3 and 1 each. With
                  // hasMax, members and edges take two sixths, icons one sixth and maxSize half;
                  // with lines the split is four, five and three twelfths.
                  int memberCount = sharerCount + (hasTop ? 1 : 0) + (hasBottom ? 1 : 0);
                  int[] counts = {memberCount, iconShares};
                  int[] weights = {1, 2};
                  int third = (this.total = Quantizer.commonTotal(counts, weights, 3)) / 3;
                  int each = third / memberCount;
                  this.primarySize = each;
                  this.secondarySize = each;
                  int iconTotal = third * 2;
                  this.primaryStart = hasIcon ? iconTotal / 3 * 2 : iconTotal;
                  if (hasIcon) {
                     this.secondaryStart = third * 2 / iconShares;
                  }
                  if (hasTop) {
                     this.topSpan = each;
                  }
                  if (hasBottom) {
                     this.bottomSpan = each;
                  }
                  if (hasMax) {
                     int common = Quantizer.commonTotal(counts, weights, 6);
                     this.total = common;
                     int share = common / 3 / memberCount;
                     this.primarySize = share;
                     this.secondarySize = share;
                     int sixth = common / 6;
                     this.primaryStart = hasIcon ? sixth / 3 * 2 : sixth;
                     if (hasIcon) {
                        this.secondaryStart = common / 6 / iconShares;
                     }
                     this.topSpan = share;
                     this.bottomSpan = share;
                     this.maxSize = common / 2;
                  } else if (lineSize > 0) {
                     counts[0] = lineSize;
                     weights[0] = 3;
                     weights[1] = 5;
                     int common = Quantizer.commonTotal(counts, weights, 12);
                     this.total = common;
                     int share = common / 3 / memberCount;
                     this.primarySize = share;
                     this.secondarySize = share;
                     int base;
                     int factor;
                     if (hasIcon) {
                        base = common / 12 * 5 / 3;
                        factor = 2;
                     } else {
                        base = common / 12;
                        factor = 5;
                     }
                     this.primaryStart = base * factor;
                     this.secondaryStart = Ratios.share(common, 12, 5, iconShares);
                     this.topSpan = share;
                     this.bottomSpan = share;
                     this.lineCount = common / 4 / lineSize;
                  }
               }
            }
         } else {
            // Plain members get one unit each; hasMax doubles total, and with lines a quarter goes
            // to lines and the rest is split evenly. Example: total 12 with three members and
            // lineSize 1 gives quarter 3, each member 3 * 3 / 3 = 3 and lineCount 3.
            this.total = sharerCount;
            this.primarySize = 1;
            this.secondarySize = 1;
            if (hasMax) {
               this.maxSize = sharerCount;
               this.total = sharerCount + sharerCount;
            } else if (lineSize > 0) {
               int quarter = (this.total = Quantizer.commonTotal(new int[]{lineSize, sharerCount}, new int[]{1, 3}, 4)) / 4;
               this.secondarySize = this.primarySize = quarter * 3 / sharerCount;
               this.lineCount = quarter / lineSize;
            }
         }
      }

      // each width is the part of aspectRatio that its size takes of the total, rounded to two decimals
      DecimalFormat numberInstance = (DecimalFormat)NumberFormat.getNumberInstance(Locale.US);
      // Locale.US with a pattern that has no grouping keeps a dot decimal separator and no
      // separators that Float.parseFloat would reject, and values keep at most two decimals.
      // Example: aspectRatio 1.0, total 3 and size 1 give 0.333…, formatted as 0.33.
      numberInstance.applyPattern("###.##");
      this.primaryWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.total * this.primarySize));
      this.secondaryWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.total * this.secondarySize));
      this.maxWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.total * this.maxSize));
      this.lineWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.total * this.lineCount));
      this.primaryStartWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.total * this.primaryStart));
      this.secondaryStartWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.total * this.secondaryStart));
      this.leftWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.total * this.leftSize));
      this.rightWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.total * this.rightSize));
      this.topWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.total * this.topSpan));
      this.bottomWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.total * this.bottomSpan));
      this.leftSpanWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.total * this.leftSpan));
      this.rightSpanWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.total * this.rightSpan));
      // The fixed widths scale by fixedTotal instead of total; for example, aspectRatio 1.5 with
      // fixedPrimary 18 of 30 gives 0.9.
      this.fixedPrimaryWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.fixedTotal * this.fixedPrimary));
      this.fixedTopWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.fixedTotal * this.fixedTopSize));
      this.fixedBottomWidth = Float.parseFloat(numberInstance.format(aspectRatio / this.fixedTotal * this.fixedBottomSize));
   }

   /**
    * Gives every edge, content side and member its own unit in total, reading leftCount,
    * rightCount and hasIcon from the fields, so the constructor must assign those before calling
    * it. primarySize is 2 when a right member or the icon exists and 1 otherwise. hasMax doubles
    * total; with lines, lines take a quarter of common and the other three quarters are split
    * evenly, left and right members included.
    */
   public final void applySingleLine(int leftContent, int rightContent, int top, int bottom, boolean hasMax, int lineSize) {
      int extraCount = top + bottom + leftContent + rightContent;
      int leftCount = this.leftCount;
      int rightCount = this.rightCount;
      int count = extraCount + leftCount + rightCount;
      this.total = count;
      if (top > 0) {
         this.topSpan = 1;
      }

      if (bottom > 0) {
         this.bottomSpan = 1;
      }

      if (leftContent > 0) {
         this.leftSize = 1;
      }

      if (rightContent > 0) {
         this.rightSize = 1;
      }

      int icon = this.hasIcon ? 1 : 0;
      this.primarySize = rightCount + icon > 0 ? 2 : 1;
      this.secondarySize = 1;
      if (hasMax) {
         this.maxSize = count;
         this.total = count + count;
      } else if (lineSize > 0) {
         int common = Quantizer.commonTotal(new int[]{lineSize, extraCount + leftCount + rightCount}, new int[]{1, 3}, 4);
         this.total = common;
         this.lineCount = common / 4 / lineSize;
         // Example: with top, one left content side, leftCount 1 and rightCount 1 the count is 4;
         // if common came back as 16 with lineSize 2, lineCount is 16 / 4 / 2 = 2 and share 12 / 4
         // = 3.
         int share = common / 4 * 3 / (extraCount + leftCount + rightCount);
         if (top > 0) {
            this.topSpan = share;
         }

         if (bottom > 0) {
            this.bottomSpan = share;
         }

         if (leftContent > 0) {
            this.leftSize = share;
         }

         if (rightContent > 0) {
            this.rightSize = share;
         }

         if (leftCount > 0) {
            this.primarySize = share;
         }

         if (rightCount + icon > 0) {
            this.secondarySize = share;
         }
      }

   }
}
