package core;

/**
 * Starts the exam trainer.
 */
public final class Main {

    public static void main(String[] args) {
        new ExamController().showView();
    }
}
