/*
 * Holds one question's fixed content in fields set once by the constructor. The five answers, five
 * combinations and five comments arrive one by one and are kept as five-slot arrays in A to E
 * order. The getters hand them out as fresh lists built by nichtLeer, which leaves out null and
 * empty slots.
 */
package DormeRix;

import java.io.Serializable;
import java.util.ArrayList;

//Die festen Daten einer Frage: Text, Antworten, richtige Antwort und Kommentare.
public class FrageFest implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id_;
	private boolean schriftlich_;
	private int thema_;
	private int pruefung_;
	// 1 Einzelantwort, 0 Mehrfachantwort, 2 Kombiantwort
	private int frageTyp_;
	private String titel_;
	private String frage_;
	private String[] antworten_;
	// Bitmaske: Bit i steht für Antwort i (bei Kombiantworten für Kombination i)
	private int richtigeAntwort_;
	private String[] kombiantworten_;
	private String kommentierteAntwort_;
	private String[] kommentare_;

	public FrageFest(int id, boolean schriftlich, int thema, int pruefung, int frageTyp, String titel,
			String frage, String antwortA, String antwortB, String antwortC, String antwortD, String antwortE,
			int richtigeAntwort, String kombiA, String kombiB, String kombiC, String kombiD, String kombiE,
			String kommentierteAntwort, String kommentarA, String kommentarB, String kommentarC,
			String kommentarD, String kommentarE) {
		id_ = id;
		schriftlich_ = schriftlich;
		thema_ = thema;
		pruefung_ = pruefung;
		frageTyp_ = frageTyp;
		titel_ = titel;
		frage_ = frage;
		// Because nichtLeer drops empty slots, later entries move up in the list: with antwortB
		// empty, antwortC is at index 1 of getAntwortmoeglichkeiten.
		antworten_ = new String[] { antwortA, antwortB, antwortC, antwortD, antwortE };
		richtigeAntwort_ = richtigeAntwort;
		kombiantworten_ = new String[] { kombiA, kombiB, kombiC, kombiD, kombiE };
		kommentierteAntwort_ = kommentierteAntwort;
		kommentare_ = new String[] { kommentarA, kommentarB, kommentarC, kommentarD, kommentarE };
	}

	public int getId() {
		return id_;
	}

	public boolean isSchriftlich() {
		return schriftlich_;
	}

	/**
	 * The int field is boxed to an Integer on return.
	 */
	public Integer getThema() {
		return thema_;
	}

	public int getPruefung() {
		return pruefung_;
	}

	public int getFrageTyp() {
		return frageTyp_;
	}

	public String getTitel() {
		return titel_;
	}

	public String getFrage() {
		return frage_;
	}

	public ArrayList getAntwortmoeglichkeiten() {
		return nichtLeer(antworten_);
	}

	public int getRichtigeAntwort() {
		return richtigeAntwort_;
	}

	public ArrayList getKombiantworten() {
		return nichtLeer(kombiantworten_);
	}

	/**
	 * The commented answer comes first, then each non-empty comment after a blank line. For
	 * example, X with comments a, empty and b gives X, blank line, a, blank line, b.
	 */
	public String getKommentierteAntwort() {
		String text = kommentierteAntwort_;
		for (Object kommentar : nichtLeer(kommentare_))
			text += "\n\n" + kommentar;
		return text;
	}

	private static ArrayList nichtLeer(String[] texte) {
		ArrayList<String> liste = new ArrayList<String>();
		for (String text : texte)
			if (text != null && !text.isEmpty())
				liste.add(text);
		return liste;
	}
}
