/*
 * Holds the id, name and question-id list of an exam or theme. frageHinzufuegen skips ids already
 * present, so AnzahlFragen counts distinct ids. getFragen hands out the list field itself.
 */
package DormeRix;

import java.io.Serializable;
import java.util.ArrayList;

//Eine Prüfung oder ein Thema mit den Ids seiner Fragen.
public class FrageGruppe implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id_;
	private String name_;
	private ArrayList fragen_ = new ArrayList();

	public FrageGruppe(int id, String name) {
		id_ = id;
		name_ = name;
	}

	public String getName() {
		return name_;
	}

	public ArrayList getFragen() {
		return fragen_;
	}

	@SuppressWarnings("unchecked")
	public void frageHinzufuegen(int id) {
		if (!fragen_.contains(id))
			fragen_.add(id);
	}

	public int AnzahlFragen() {
		return fragen_.size();
	}
}
