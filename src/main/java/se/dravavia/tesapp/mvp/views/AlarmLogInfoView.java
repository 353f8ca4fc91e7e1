/*
 * Adds no methods to View, so an implementation only marks itself as this type.
 */
package se.dravavia.tesapp.mvp.views;

public interface AlarmLogInfoView extends View {

}
