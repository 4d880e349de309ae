/*
 * Checks the clause catalogue kept by GSES and the clauses attached to single policies. One test
 * builds its own catalogue on an empty manager. The other loads the Teste2 data and measures how
 * attaching and removing a clause moves a policy's price.
 */
package rennobex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Testes das clausulas: o catalogo e as clausulas de cada seguro.
 */
public class ClausulasTest {

    @Test
    public void catalogoDeClausulas() {
        // An empty GSES gets two clauses of different types and one Saude policy carrying CL1, so
        // CL1 is in use and CL2 is not.
        GSES g = new GSES();
        g.addClausula("CL1", "Dentario", 2.5, "Saude");
        g.addClausula("CL2", "Assaltos", 4.0, "Habitacao");
        g.criarNovoSeguroSaude2("S1", "Sem Titular", 100, 2, "Pessoa", new GregorianCalendar(), false, "Dinheiro", 40, "Nada");
        g.adicionarClausulaSeguro("S1", "CL1");

        // Each row of tabelaClausulas holds the code, text, percentage and type, in that order.
        assertArrayEquals(new Object[]{"CL1", "Dentario", 2.5, "Saude"}, g.tabelaClausulas().get(0));
        assertEquals("Habitacao", g.getTipoClausula("CL2"));
        // Changing the type replaces the old one: afterwards CL2 is listed under HabitacaoRecheio
        // and no longer under Habitacao.
        g.adicionaTipoDeClausula("CL2", "HabitacaoRecheio");
        assertEquals("CL2", g.getClausulasPorTipo("HabitacaoRecheio").get(0)[0]);
        assertTrue(g.getClausulasPorTipo("Habitacao").isEmpty());
        assertTrue(g.clausulaTemSeguro("CL1"));
        assertFalse(g.clausulaTemSeguro("CL2"));

        // Removing CL2 takes it out of the catalogue, after which getTipoClausula returns null,
        // while CL1 stays.
        g.removeClausula("CL2");
        assertFalse(g.checkCodeCla("CL2"));
        assertTrue(g.checkCodeCla("CL1"));
        assertNull(g.getTipoClausula("CL2"));
        assertEquals(1, g.tabelaClausulas().size());
    }

    @Test
    public void clausulaDeUmSeguroSobeEDesceOPrecoPelaSuaPercentagem() throws Exception {
        GSES g = DadosGuardadosTest.gestorTeste2();
        g.adicionaSeguroCliente("C1", "S1");

        // Each clause is added twice, but the expected prices apply the factor only once, so a
        // repeated add must leave the price unchanged. S1 is sold and read through getValorPagar,
        // while SP1 is still for sale, so both paths are covered.
        g.adicionarClausulaSeguro("S1", "CLA29");
        g.adicionarClausulaSeguro("S1", "CLA29");
        g.adicionarClausulaSeguro("SP1", "CLA1");
        g.adicionarClausulaSeguro("SP1", "CLA1");
        assertEquals(22.2 * 1.092, g.getValorPagar("S1"), 1e-9);
        assertEquals(1243.9 * 1.022, g.getDados().getSegurosVenda().get("SP1").getPrecoAnual(), 1e-9);
        assertEquals(List.of("CLA29"), g.getClausulasCombo("S1"));
        assertEquals(List.of("CLA1"), g.getClausulasCombo("SP1"));
        // Column 4 joins the clause codes, each written as " - CODE", and is empty for policies
        // without clauses.
        for (Object[] o : g.getTabelaAddClausulas()) {
            assertEquals(o[0].equals("S1") ? " - CLA29" : o[0].equals("SP1") ? " - CLA1" : "", o[4]);
        }

        // Removing the clause must bring the original price back to within 1e-9 on both the sold
        // and the for-sale policy.
        g.removerClausulaSeguro("S1", "CLA29");
        g.removerClausulaSeguro("SP1", "CLA1");
        assertEquals(22.2, g.getValorPagar("S1"), 1e-9);
        assertEquals(1243.9, g.getDados().getSegurosVenda().get("SP1").getPrecoAnual(), 1e-9);
        assertEquals(List.of(), g.getClausulasCombo("S1"));
        assertEquals(List.of(), g.getClausulasCombo("SP1"));
    }
}
