/*
 * Pairs one question's fixed content with its variable answer state, matched by id. Content
 * getters pass through to the fixed part. Answer marks and the Intensivstation flag go to the
 * state part.
 */
package DormeRix;

import java.io.Serializable;
import java.util.ArrayList;

//Repräsentation einer Frage, die in einer Prüfung behandelt wird.
public final class PruefungFrage implements Serializable {
	private int frageId;

	private FrageFest frage;
	private FrageVariabel fragenZustand;

	/**
	 * Both parts must carry the same id. If they differ, nothing is assigned: frageId stays 0,
	 * both references stay null, and any later call that uses them throws a NullPointerException.
	 */
	PruefungFrage(FrageFest frage, FrageVariabel fragenZustand) {
		if (frage.getId() == fragenZustand.getId()) {
			this.frageId = frage.getId();
			this.frage = frage;
			this.fragenZustand = fragenZustand;
		}
	}

	public final int getFrageId() {
		return frageId;
	}

	public final String getTitel() {
		return frage.getTitel();
	}

	/**
	 * Maps the stored number to an answer type: 1 gives EINZELANTWORT and 2 gives KOMBIANTWORT.
	 * Both 0 and any other value give MEHRFACHANTWORT.
	 */
	public final Allgemein.AntwortTyp getFrageTyp() {
		switch (frage.getFrageTyp()) {
		case 1:
			return Allgemein.AntwortTyp.EINZELANTWORT;
		case 0:
			return Allgemein.AntwortTyp.MEHRFACHANTWORT;
		case 2:
			return Allgemein.AntwortTyp.KOMBIANTWORT;
		default:
			return Allgemein.AntwortTyp.MEHRFACHANTWORT;
		}
	}

	public final String getFrage() {
		return frage.getFrage();
	}

	public final int getThema() {
		return frage.getThema();
	}

	public final int getPruefung() {
		return frage.getPruefung();
	}

	public final ArrayList getAntwortmoeglichkeiten() {
		return frage.getAntwortmoeglichkeiten();
	}

	public final int getRichtigeAntwort() {
		return frage.getRichtigeAntwort();
	}

	public final ArrayList getKombiantworten() {
		return frage.getKombiantworten();
	}

	public final String getKommentierteAntwort() {
		return frage.getKommentierteAntwort();
	}

	public final void markRichtigBeantwortet() {
		fragenZustand.richtigBeantwortet();
	}

	public final void markFalschBeantwortet() {
		fragenZustand.falschBeantwortet();
	}

	public final boolean getIntensivstation() {
		return fragenZustand.getIntensivstation();
	}

	public final void setIntensivstation(boolean wert) {
		fragenZustand.setIntensivstation(wert);
	}

	public final boolean getUnbeantwortet() {
		return fragenZustand.getUnbeantwortet();
	}
}
