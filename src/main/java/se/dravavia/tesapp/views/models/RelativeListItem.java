/*
 * Display row for a relative: name, description and the phone numbers worth showing.
 */
package se.dravavia.tesapp.views.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.dravavia.tesapp.data.models.Relative;

public class RelativeListItem {
	private final List<String> mNumbers;
	public final String Name;
	public final String Kind;

	public RelativeListItem(Relative item) {
		Name = item.getName();
		Kind = item.getDesc();
		mNumbers = new ArrayList<>();

		mNumbers.add(item.getPhone());
		mNumbers.add(item.getMobile());
		// Drops null and empty entries, leaving zero to two numbers with phone before mobile.
		// hasAnyNumber and hasOneNumber count this same list.
		mNumbers.removeAll(Arrays.asList(null, ""));
	}

	public List<String> getNumbers() {
		return mNumbers;
	}
	
	public boolean hasAnyNumber() {
		return getNumbers().size() != 0;
	}
	
	public boolean hasOneNumber() {
		return getNumbers().size() == 1;
	} 
}
