// Stands for iText's Document (second name used by the app); the same OpenPDF-backed document as pdf.PdfDocument.
package pdf;

public class PdfDocument2 extends PdfDocument {
}
