/*
 * Checks the twelve create methods of GSES for the six policy classes. Each class has one form
 * taking a clause map and one form ending in 2 taking none. Also checks editing and surcharging
 * policies. The first test works on an empty manager with a one-clause catalogue, and the others
 * start from the Teste2 data.
 */
package rennobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

/**
 * Testes dos seguros para venda: criacao dos seis tipos e edicao.
 */
public class SegurosTest {

    @Test
    public void criarSegurosParaVendaDosSeisTipos() {
        GSES g = new GSES();
        g.addClausula("CL", "Vidros", 2.5, "Saude");
        // claus is the manager's catalogue, holding only CL, and it is passed to the six forms
        // that take clauses.
        TreeMap<String, Clausula> claus = g.getDados().getClausulas();
        GregorianCalendar hoje = new GregorianCalendar();
        String st = "Sem Titular";

        // The codes pair the letters A to F with the six classes, in the order of tipos below. A 1
        // marks the clause-taking form and a 2 marks the other.
        g.criarNovoSeguroSaude("A1", st, 100, 2, "Pessoa", hoje, false, "Dinheiro", claus, 40, "Nada");
        g.criarNovoSeguroSaude2("A2", st, 100, 2, "Pessoa", hoje, false, "Dinheiro", 40, "Nada");
        g.criarNovoSeguroPassageiros("B1", st, 100, 2, "Carro", hoje, false, "Dinheiro", claus, 5, 2001, "Opel", "Corsa", 1000);
        g.criarNovoSeguroPassageiros2("B2", st, 100, 2, "Carro", hoje, false, "Dinheiro", 5, 2001, "Opel", "Corsa", 1000);
        g.criarNovoSeguroCargas("C1", st, 100, 2, "Camiao", hoje, false, "Dinheiro", claus, 12.5, 2001, "Volvo", "FH", 1000, "AA-00-00", "Dono");
        g.criarNovoSeguroCargas2("C2", st, 100, 2, "Camiao", hoje, false, "Dinheiro", 12.5, 2001, "Volvo", "FH", 1000, "AA-00-00", "Dono");
        g.criarNovoSeguroSTPublico("D1", st, 100, 2, "Autocarro", hoje, false, "Dinheiro", claus, 50, 2001, "Mercedes", "Bus", 1000, "BB-00-00", "TUB");
        g.criarNovoSeguroSTPublico2("D2", st, 100, 2, "Autocarro", hoje, false, "Dinheiro", 50, 2001, "Mercedes", "Bus", 1000, "BB-00-00", "TUB");
        g.criarNovoSeguroHabitacao("E1", st, 100, 2, "Casa", hoje, false, "Dinheiro", claus, "T2", "Rua A", 90000);
        g.criarNovoSeguroHabitacao2("E2", st, 100, 2, "Casa", hoje, false, "Dinheiro", "T2", "Rua A", 90000);
        g.criarNovoSeguroHabitacaoRecheio("F1", st, 100, 2, "Casa", hoje, false, "Dinheiro", claus, "T2", "Rua A", 90000, "Moveis");
        g.criarNovoSeguroHabitacaoRecheio2("F2", st, 100, 2, "Casa", hoje, false, "Dinheiro", "T2", "Rua A", 90000, "Moveis");

        // All twelve policies end up for sale, and the menu text shows the count after two spaces.
        assertEquals(12, g.getTabelaSegurosParaVenda().size());
        assertTrue(g.getInfoMenuSeguros().contains("Seguros Para Venda:  12 "));
        String[] tipos = {"Saude", "VeiculosPassageiros", "STCargas", "STPublico", "Habitacao", "HabitacaoRecheio"};
        for (int i = 0; i < tipos.length; i++) {
            // substring(i, i + 1) picks the letter at position i, so i = 2 gives C, which pairs
            // with STCargas.
            String letra = "ABCDEF".substring(i, i + 1);
            assertEquals(tipos[i], g.getTipoSeguro(letra + "1"));
            assertEquals(tipos[i], g.getTipoSeguro(letra + "2"));
            // Only the forms that were given claus carry CL.
            assertEquals(List.of("CL"), g.getClausulasCombo(letra + "1"));
            assertEquals(List.of(), g.getClausulasCombo(letra + "2"));
        }
        // checkCodeSel is true for a code that was created and false for an unused one.
        assertTrue(g.checkCodeSel("F2"));
        assertFalse(g.checkCodeSel("G1"));
    }

    @Test
    public void alterarSeguroParaVendaEEmVigor() throws Exception {
        GSES g = DadosGuardadosTest.gestorTeste2();
        g.adicionaSeguroCliente("C1", "S1");

        // alterarSeguro sets the price, surcharge and insured text whether the policy is sold, as
        // S1 is, or still for sale, as SP1 is. Each value is read back from the matching map.
        g.alterarSeguro("S1", 30, 5, "Outro segurado");
        g.alterarSeguro("SP1", 1000, 1, "Outro carro");
        Seguro s1 = g.getDados().getSegurosVendidos().get("S1");
        Seguro sp1 = g.getDados().getSegurosVenda().get("SP1");
        assertEquals(List.of(30.0, 5.0, "Outro segurado"), List.of(s1.getPrecoAnual(), s1.getAgravamento(), s1.getSegurado()));
        assertEquals(List.of(1000.0, 1.0, "Outro carro"), List.of(sp1.getPrecoAnual(), sp1.getAgravamento(), sp1.getSegurado()));
    }

    @Test
    public void agravarSoSobeOPrecoDeUmSeguroVendido() throws Exception {
        GSES g = DadosGuardadosTest.gestorTeste2();
        g.adicionaSeguroCliente("C1", "S1");

        // The test expects the sold S1 to rise to 22.2 × 1.022 and the for-sale SP1 to keep its
        // price of 1243.9.
        g.agravarSeguro("S1");
        g.agravarSeguro("SP1");
        assertEquals(22.2 * 1.022, g.getValorPagar("S1"), 1e-9);
        assertEquals(1243.9, g.getDados().getSegurosVenda().get("SP1").getPrecoAnual());
    }
}
