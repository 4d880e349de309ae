/*
 * Checks the in-memory sample data built by TESTE: three clients, four sold and four for-sale
 * policies, four clauses, and help adding five more policies for sale.
 */
package rennobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * Testes dos dados de exemplo em memoria de TESTE.
 */
public class TESTETest {

    @Test
    public void dadosDeExemploEHelp() {
        Dados d = new TESTE().getDados();

        assertEquals(Set.of("AAA", "BBB", "CCC"), d.getClientes().keySet());
        assertEquals(Set.of("VP1", "VP2", "S1", "S2"), d.getSegurosVendidos().keySet());
        assertEquals(Set.of("VP3", "VP4", "S3", "S4"), d.getSegurosVenda().keySet());
        assertEquals(4, d.getClausulas().size());

        d.help();
        assertEquals(9, d.getSegurosVenda().size());
    }

    @Test
    public void osClientesDoExemploTemOsSeusSeguros() {
        // Builds a manager directly from TESTE's data. Client AAA holds VP1 and S1, and VP1's text
        // prints the capacity and the year as whole numbers.
        GSES g = new GSES(new TESTE().getDados(), new GregorianCalendar(), 0);

        assertEquals(Set.of("VP1", "S1"), RelatoriosTest.coluna(g.getSegurosCliente("AAA"), 0));
        String vp1 = g.getDados().getSegurosVendidos().get("VP1").toString();
        assertTrue(vp1.contains("Capacidade do Veiculo: 5\n"));
        assertTrue(vp1.contains("Ano do Veiculo: 1987\n"));
    }
}
