/*
 * Describes a catalog response as plain data holders: the Index payload holds primary and
 * secondary lists of Entry objects, each wrapping a Label, plus a list of Group objects with
 * weighted Tag lists and types from other packages. None of these classes has logic. Each is a
 * non-static inner class, so creating one needs an enclosing Catalog instance.
 */
package zalvaZa;

import java.util.List;

public class Catalog extends QpsDCVM_jewelhunter.ApiResponse<Catalog.Index> {
	public class Label {
		@S78v43t_jewelhunter.JsonName("")
		public String text;
	}

	public class Entry {
		@S78v43t_jewelhunter.JsonName("")
		public Label label;
		@S78v43t_jewelhunter.JsonName("")
		public long id;
	}

	public class Tag {
		@S78v43t_jewelhunter.JsonName("")
		public float weight;
		@S78v43t_jewelhunter.JsonName("")
		public String type;
	}

	public class Author {
		@S78v43t_jewelhunter.JsonName("")
		public String code;
		@S78v43t_jewelhunter.JsonName("")
		public String slug;
		@S78v43t_jewelhunter.JsonName("")
		public String name;
	}

	public class Stats {
		@S78v43t_jewelhunter.JsonName("")
		public long total;
		@S78v43t_jewelhunter.JsonName("")
		public int count;
	}

	/**
	 * Group is also the type of each Shelf item's group field, so changes here reach both
	 * responses.
	 */
	public class Group {
		@S78v43t_jewelhunter.JsonName("")
		public List<H1llsxG_jewelhunter.ItemListData.GroupEntry> entries;
		@S78v43t_jewelhunter.JsonName("")
		public float weight;
		@S78v43t_jewelhunter.JsonName("")
		public H1llsxG_jewelhunter.RemoteConfig.Extra extra;

		@S78v43t_jewelhunter.JsonName("")
		public int id;
		@S78v43t_jewelhunter.JsonName("")
		public java.util.List<Tag> tags;
		@S78v43t_jewelhunter.JsonName("")
		public String title;
		@S78v43t_jewelhunter.JsonName("")
		public int type;
	}

	public class Index {
		@S78v43t_jewelhunter.JsonName("")
		public List<Entry> primary;
		@S78v43t_jewelhunter.JsonName("")
		public List<Group> groups;
		@S78v43t_jewelhunter.JsonName("")
		public List<Entry> secondary;
	}
}
