/*
 * Lays out the views of layout1 from the screen width, height and scale after scaling every view:
 * five full-width panel rows are stacked from the top, a group of views is pinned to the bottom
 * edge, and each row's plus, compteur, cat and moins views are placed inside their panel. Views
 * come from a map keyed by name; if a name is absent, views.get returns null and the next call
 * throws. Many lines read a value that an earlier line set, so the order of statements is part of
 * the layout.
 */
package b4a.compteur.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout1{

/**
 * Width and height are in pixels, and scale multiplies the fixed gaps, so a scale of 2 gives a 20
 * px gap between panels.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling runs first because every later line reads sizes and positions after they have been
// scaled.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Each panel takes the full screen width; the left of a panel is never set here.
views.get("panel1").vw.setWidth((int)((1d * width)));
views.get("panel2").vw.setWidth((int)((1d * width)));
views.get("panel3").vw.setWidth((int)((1d * width)));
views.get("panel4").vw.setWidth((int)((1d * width)));
views.get("panel5").vw.setWidth((int)((1d * width)));
views.get("panel1").vw.setTop((int)((0d * height)));
// Total's top is read here, before it is moved above jauge, so panel heights follow its scaled
// designer position. For example, a top of 650 gives panels 100 px high.
views.get("panel1").vw.setHeight((int)(views.get("total").vw.getTop() / 6.5d));
views.get("panel2").vw.setHeight((int)(views.get("total").vw.getTop() / 6.5d));
views.get("panel3").vw.setHeight((int)(views.get("total").vw.getTop() / 6.5d));
views.get("panel4").vw.setHeight((int)(views.get("total").vw.getTop() / 6.5d));
views.get("panel5").vw.setHeight((int)(views.get("total").vw.getTop() / 6.5d));
// Each panel starts 10*scale below the bottom of the one before and reads that panel's new top, so
// these lines must stay in this order. Example: panels 100 high at scale 2 give tops 0, 120, 240,
// 360 and 480.
views.get("panel2").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() + (10d * scale))));
views.get("panel3").vw.setTop((int)((views.get("panel2").vw.getTop() + views.get("panel2").vw.getHeight() + (10d * scale))));
views.get("panel4").vw.setTop((int)((views.get("panel3").vw.getTop() + views.get("panel3").vw.getHeight() + (10d * scale))));
views.get("panel5").vw.setTop((int)((views.get("panel4").vw.getTop() + views.get("panel4").vw.getHeight() + (10d * scale))));
// About, label8 and libre end at the bottom edge. Example: a height of 1280 and an about 80 high
// give a top of 1200.
views.get("about").vw.setTop((int)((1d * height - views.get("about").vw.getHeight())));
views.get("label8").vw.setTop((int)((1d * height - views.get("label8").vw.getHeight())));
views.get("libre").vw.setTop((int)((1d * height - views.get("libre").vw.getHeight())));
// Jauge goes above libre and total goes above jauge, so this chain runs after libre is pinned and
// after the panel heights have read total's top.
views.get("jauge").vw.setTop(views.get("libre").vw.getTop() - views.get("jauge").vw.getHeight());
// Label9 is stacked over label8 and label7 over label9 in the same way, each line reading the top
// that the line before it set.
views.get("label9").vw.setTop(views.get("label8").vw.getTop() - views.get("label9").vw.getHeight());
views.get("total").vw.setTop(views.get("jauge").vw.getTop() - views.get("total").vw.getHeight());
views.get("label7").vw.setTop(views.get("label9").vw.getTop() - views.get("label7").vw.getHeight());
// Raz_g sits directly above about, which was pinned before it.
views.get("raz_g").vw.setTop(views.get("about").vw.getTop() - views.get("raz_g").vw.getHeight());
// Raz_g and about line up with the left edge of the screen.
views.get("raz_g").vw.setLeft((int)((0d * width)));
views.get("about").vw.setLeft((int)((0d * width)));
// These right edges stop at 98% of the width. Example: a width of 1000 and a total 300 wide give a
// left of 680 and a right edge of 980.
views.get("total").vw.setLeft((int)((0.98d * width - views.get("total").vw.getWidth())));
views.get("jauge").vw.setLeft((int)((0.98d * width - views.get("jauge").vw.getWidth())));
views.get("libre").vw.setLeft((int)((0.98d * width - views.get("libre").vw.getWidth())));
// center every row's controls vertically inside its panel
views.get("plus_cat_5").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
// Every row reuses panel1's height and cat_1's height, which holds because all panels received the
// same height above. Example: a panel 100 high and a cat_1 60 high give a top of 20.
views.get("compteur_5").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("cat_5").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("moins_cat_5").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("plus_cat_1").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("compteur_1").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("cat_1").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("moins_cat_1").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("plus_cat_2").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("compteur_2").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("cat_2").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("moins_cat_2").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("plus_cat_3").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("compteur_3").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("cat_3").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("moins_cat_3").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("plus_cat_4").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("compteur_4").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("cat_4").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
views.get("moins_cat_4").vw.setTop((int)(((views.get("panel1").vw.getHeight())-(views.get("cat_1").vw.getHeight()))/2d));
// Plus starts at the panel's left, and moins ends at the panel's right edge. Example: left 0,
// width 1000 and a moins 100 wide give moins a left of 900.
views.get("plus_cat_1").vw.setLeft(views.get("panel1").vw.getLeft());
views.get("moins_cat_1").vw.setLeft(views.get("panel1").vw.getLeft()+views.get("panel1").vw.getWidth()-views.get("moins_cat_1").vw.getWidth());
// Compteur's left is read before it is moved after plus. For example, moins at 900, compteur
// ending at 300 and scale 1 give a width of 599.
views.get("cat_1").vw.setWidth((int)((views.get("moins_cat_1").vw.getLeft() - (views.get("compteur_1").vw.getLeft() + views.get("compteur_1").vw.getWidth()) - (1d * scale))));
// Cat's right edge meets moins's left. With the example above, 900 - 599 puts cat at 301.
views.get("cat_1").vw.setLeft(views.get("moins_cat_1").vw.getLeft()-views.get("cat_1").vw.getWidth());
// Compteur moves only after cat's width has been taken from its old position, so moving compteur
// in the designer changes cat's width. Example: a plus 150 wide puts compteur at 150.
views.get("compteur_1").vw.setLeft(views.get("plus_cat_1").vw.getLeft()+views.get("plus_cat_1").vw.getWidth());
// Rows 2 to 5 repeat the same steps against their own panel, and the order within each row matters
// for the same reasons.
views.get("plus_cat_2").vw.setLeft(views.get("panel2").vw.getLeft());
views.get("moins_cat_2").vw.setLeft(views.get("panel2").vw.getLeft()+views.get("panel2").vw.getWidth()-views.get("moins_cat_2").vw.getWidth());
views.get("cat_2").vw.setWidth((int)((views.get("moins_cat_2").vw.getLeft() - (views.get("compteur_2").vw.getLeft() + views.get("compteur_2").vw.getWidth()) - (1d * scale))));
views.get("cat_2").vw.setLeft(views.get("moins_cat_2").vw.getLeft()-views.get("cat_2").vw.getWidth());
views.get("compteur_2").vw.setLeft(views.get("plus_cat_2").vw.getLeft()+views.get("plus_cat_2").vw.getWidth());
views.get("plus_cat_3").vw.setLeft(views.get("panel3").vw.getLeft());
views.get("moins_cat_3").vw.setLeft(views.get("panel3").vw.getLeft()+views.get("panel3").vw.getWidth()-views.get("moins_cat_3").vw.getWidth());
views.get("cat_3").vw.setWidth((int)((views.get("moins_cat_3").vw.getLeft() - (views.get("compteur_3").vw.getLeft() + views.get("compteur_3").vw.getWidth()) - (1d * scale))));
views.get("cat_3").vw.setLeft(views.get("moins_cat_3").vw.getLeft()-views.get("cat_3").vw.getWidth());
views.get("compteur_3").vw.setLeft(views.get("plus_cat_3").vw.getLeft()+views.get("plus_cat_3").vw.getWidth());
views.get("plus_cat_4").vw.setLeft(views.get("panel4").vw.getLeft());
views.get("moins_cat_4").vw.setLeft(views.get("panel4").vw.getLeft()+views.get("panel4").vw.getWidth()-views.get("moins_cat_4").vw.getWidth());
views.get("cat_4").vw.setWidth((int)((views.get("moins_cat_4").vw.getLeft() - (views.get("compteur_4").vw.getLeft() + views.get("compteur_4").vw.getWidth()) - (1d * scale))));
views.get("cat_4").vw.setLeft(views.get("moins_cat_4").vw.getLeft()-views.get("cat_4").vw.getWidth());
views.get("compteur_4").vw.setLeft(views.get("plus_cat_4").vw.getLeft()+views.get("plus_cat_4").vw.getWidth());
views.get("plus_cat_5").vw.setLeft(views.get("panel5").vw.getLeft());
views.get("moins_cat_5").vw.setLeft(views.get("panel5").vw.getLeft()+views.get("panel5").vw.getWidth()-views.get("moins_cat_5").vw.getWidth());
// Cat_5's width still depends on compteur_5's position from before this line, as in the rows
// above.
views.get("cat_5").vw.setWidth((int)((views.get("moins_cat_5").vw.getLeft() - (views.get("compteur_5").vw.getLeft() + views.get("compteur_5").vw.getWidth()) - (1d * scale))));
views.get("cat_5").vw.setLeft(views.get("moins_cat_5").vw.getLeft()-views.get("cat_5").vw.getWidth());
// Compteur_5 is placed last because cat_5's width has already read its earlier left.
views.get("compteur_5").vw.setLeft(views.get("plus_cat_5").vw.getLeft()+views.get("plus_cat_5").vw.getWidth());
}
}
